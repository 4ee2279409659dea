/*
 * Loads anchored adaptive AdMob banners for an activity through a lazily created single instance.
 * The first getInstance call starts Mobile Ads SDK initialization with a completion listener that
 * does nothing. loadBanner then builds an AdView sized to the screen width in density-independent
 * pixels, applies the shared request configuration and starts loading, with BannerAdListener
 * receiving the outcome. A null or empty unit id, or an exception while setting up the load, is
 * reported to the caller's AdErrorListener as an AdMob failure.
 */
package engine.app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import engine.app.ads.AdProvider;
import engine.app.listener.AdErrorListener;
import engine.app.utils.AdRequestConfig;

public class AdmobBannerManager {

    private AdmobBannerManager(Context context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    private static AdmobBannerManager instance;

    /**
     * Width in dp is pixels divided by density: a 1080-pixel display at density 3.0 gives 360, and
     * the SDK returns a banner height suited to that width in the current orientation.
     */
    private AdSize getAdaptiveBannerSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Double-checked locking builds one instance, so the Context passed on any later call is
     * ignored.
     */
    public static AdmobBannerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdmobBannerManager.class) {
                if (instance == null) {
                    instance = new AdmobBannerManager(context);
                }
            }
        }
        return instance;
    }

    public void loadBanner(Activity activity, String bannerId, AdErrorListener callback) {
        // A null or an empty id skips creating the AdView, and both cases report the same "Banner
        // Id null" message.
        if (bannerId!=null && !bannerId.equals("")){
            AdView adView = new AdView(activity);
            adView.setAdUnitId(bannerId);
            adView.setAdSize(getAdaptiveBannerSize(activity));
            AdRequest adRequest = new AdRequest.Builder().build();

            // Set the custom ad request configuration
            MobileAds.setRequestConfiguration(AdRequestConfig.getRequestConfiguration());
            try {
                adView.setAdListener(new BannerAdListener(adView, callback));
                adView.loadAd(adRequest);
            } catch (Exception e) {
                // Only exceptions thrown while attaching the listener or calling loadAd land here;
                // asynchronous load results arrive later through the ad listener, not this catch.
                callback.onAdFailed(AdProvider.ADS_ADMOB, e.getMessage());
                e.printStackTrace();
            }
        }  else {
            callback.onAdFailed(AdProvider.ADS_ADMOB, "Banner Id null");
        }
    }
}
