package engine.app.server.v2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Stand-in for the engine server's plan list for the subscription screen (the server is not
 * available here). The plans are the "billings" of the data file /billing_plans.json on the
 * class path.
 */
public class BillingStore {

    private static BillingStore instance;

    private final ArrayList<Billing> billings;

    private BillingStore() {
        ArrayList<Billing> list = null;
        try (InputStream in = BillingStore.class.getResourceAsStream("/billing_plans.json")) {
            if (in != null) {
                JsonObject root = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
                list = new Gson().fromJson(root.get("billings"), new TypeToken<ArrayList<Billing>>() {}.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        billings = list != null ? list : new ArrayList<>();
    }

    public static synchronized BillingStore getInstance() {
        if (instance == null) {
            instance = new BillingStore();
        }
        return instance;
    }

    public ArrayList<Billing> getBillings() {
        return billings;
    }
}
