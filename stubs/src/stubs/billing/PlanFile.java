/*
 * Part of the billing stand-ins (ProductCatalog, BillingStore): reads one list of their data file
 * /billing_plans.json on the class path, standing in for the engine server's plan lists.
 */
package stubs.billing;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class PlanFile {

    /** The list under key, read as type; empty when the file or the key is missing. */
    public static <T> ArrayList<T> read(String key, Type type) {
        ArrayList<T> list = null;
        try (InputStream in = PlanFile.class.getResourceAsStream("/billing_plans.json")) {
            if (in != null) {
                JsonObject root = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
                list = new Gson().fromJson(root.get(key), type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list != null ? list : new ArrayList<>();
    }
}
