package engine.app.billing.config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Stand-in for the engine server's plan list for the billing screen (the server is not available
 * here). The plans are the "products" of the data file /billing_plans.json on the class path.
 */
public class ProductCatalog {

    private static ProductCatalog instance;

    private final ArrayList<ProductItem> products;

    private ProductCatalog() {
        ArrayList<ProductItem> list = null;
        try (InputStream in = ProductCatalog.class.getResourceAsStream("/billing_plans.json")) {
            if (in != null) {
                JsonObject root = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
                list = new Gson().fromJson(root.get("products"), new TypeToken<ArrayList<ProductItem>>() {}.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        products = list != null ? list : new ArrayList<>();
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
