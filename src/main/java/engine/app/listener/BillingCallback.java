/*
 * Two outcomes for one caller: a list of billing library Purchase objects, or a list of error
 * strings.
 */
package engine.app.listener;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of the purchase setup.
 */
public interface BillingCallback {
    void onPurchaseSuccess(ArrayList<Purchase> purchases);

    void onPurchaseFailed(List<String> errors);
}
