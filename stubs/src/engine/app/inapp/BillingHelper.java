package engine.app.inapp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import engine.app.listener.InAppCallbacks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Stand-in for the engine's Google Play Billing helper (the Play store is not available here).
 * A purchase never completes: launchPurchase buys nothing and no callback fires, so every plan
 * stays unpaid. Only a test's own call to reportPurchase makes it report a purchase.
 */
public class BillingHelper {

    private static WeakReference<BillingHelper> latest = new WeakReference<>(null);

    private final InAppCallbacks callbacks;

    public BillingHelper(Activity activity, InAppCallbacks callbacks) {
        this.callbacks = callbacks;
        latest = new WeakReference<>(this);
    }

    public void launchPurchase(String type, ArrayList<String> productIds, boolean flag) {
    }

    /**
     * For tests only: the most recently made helper reports the purchase on the main looper.
     */
    public static void reportPurchase(Purchase purchase) {
        BillingHelper helper = latest.get();
        if (helper == null) {
            return;
        }
        ArrayList<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        new Handler(Looper.getMainLooper()).post(() -> helper.callbacks.onPurchasesUpdated(purchases));
    }
}
