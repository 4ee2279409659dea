package com.android.billingclient.api;

import java.util.ArrayList;

/**
 * Stand-in for Google Play Billing's Purchase (the Play store is not available here). Nothing in
 * the app makes one; only a test builds one to report a purchase through BillingHelper or
 * PurchaseSetup.
 */
public class Purchase {

    private final String purchaseToken;
    private final ArrayList<String> productIds;

    public Purchase(String purchaseToken, ArrayList<String> productIds) {
        this.purchaseToken = purchaseToken;
        this.productIds = productIds;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public ArrayList<String> getSkus() {
        return productIds;
    }
}
