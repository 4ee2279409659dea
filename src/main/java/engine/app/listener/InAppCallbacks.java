package engine.app.listener;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of the in-app billing helper.
 */
public interface InAppCallbacks {
    void onPurchasesUpdated(ArrayList<Purchase> purchases);

    void onProductsLoaded(List<String> productIds);
}
