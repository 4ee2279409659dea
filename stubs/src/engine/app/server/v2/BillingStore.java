package engine.app.server.v2;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import stubs.billing.PlanFile;

/**
 * Stand-in for the engine server's plan list for the subscription screen (the server is not
 * available here). The plans are the "billings" of the data file /billing_plans.json on the
 * class path.
 */
public class BillingStore {

    private static BillingStore instance;

    private final ArrayList<Billing> billings;

    private BillingStore() {
        billings = PlanFile.read("billings", new TypeToken<ArrayList<Billing>>() {}.getType());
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
