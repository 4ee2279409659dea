package engine.app.adshandler;

import android.content.Context;

/**
 * Stand-in for the ad service's purchase hook (it turns ads off for a bought product on the ad
 * server, which is not available here). It does nothing.
 */
public class AdsHandler {

    public AdsHandler(Context context) {
    }

    public void handlePurchase(String productId) {
    }
}
