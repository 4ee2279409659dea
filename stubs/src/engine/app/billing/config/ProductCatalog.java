package engine.app.billing.config;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import stubs.billing.PlanFile;

/**
 * Stand-in for the engine server's plan list for the billing screen (the server is not available
 * here). The plans are the "products" of the data file /billing_plans.json on the class path.
 */
public class ProductCatalog {

    private static ProductCatalog instance;

    private final ArrayList<ProductItem> products;

    private ProductCatalog() {
        products = PlanFile.read("products", new TypeToken<ArrayList<ProductItem>>() {}.getType());
    }

    public static synchronized ProductCatalog getInstance() {
        if (instance == null) {
            instance = new ProductCatalog();
        }
        return instance;
    }

    public ArrayList<ProductItem> getProducts() {
        return products;
    }
}
