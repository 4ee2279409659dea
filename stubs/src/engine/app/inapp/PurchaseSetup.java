package engine.app.inapp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import engine.app.listener.BillingCallback;

import java.util.ArrayList;

/**
 * Stand-in for the engine's Google Play Billing connection (the Play store is not available
 * here). It finds no purchase and fires no callback, so every plan stays unpaid. Only a test's own
 * call to reportPurchase makes it report a purchase.
 */
public class PurchaseSetup {

    // Held like the store's billing client holds its listener: callers do not keep the setup.
    private static PurchaseSetup latest;

    private final BillingCallback callback;

    public PurchaseSetup(Activity activity, BillingCallback callback) {
        this.callback = callback;
        latest = this;
    }

    /**
     * For tests only: the most recently made setup reports the purchase on the main looper.
     */
    public static void reportPurchase(Purchase purchase) {
        PurchaseSetup setup = latest;
        if (setup == null) {
            return;
        }
        ArrayList<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        new Handler(Looper.getMainLooper()).post(() -> setup.callback.onPurchaseSuccess(purchases));
    }
}
