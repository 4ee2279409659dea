/*
 * Keeps at most one preloaded app-open ad in a process-wide singleton and shows it on request.
 * getInstance builds the manager once, starting Mobile Ads SDK initialization with the first
 * context given. loadAd fetches an ad into the shared appOpenAd field unless one is already held,
 * and showAd displays that ad and clears the field when it is dismissed or fails to show.
 * Dismissal starts a silent reload, and showing with nothing cached reports failure and also
 * starts a load, so a later showAd call is needed to display it.
 */
package engine.app.ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import engine.app.ads.AdProvider;
import engine.app.listener.AdCallback;
import engine.app.utils.AdRequestConfig;

public class AppOpenAdManager {
    private AppOpenAd appOpenAd = null;
    private static AppOpenAdManager instance = null;

    /**
     * Only getInstance calls this constructor, so SDK initialization starts once per process, and
     * its completion status is ignored.
     */
    private AppOpenAdManager(Context context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * The lock is taken only while no instance exists, and the context of every call after the
     * first is ignored.
     */
    public static AppOpenAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppOpenAdManager.class) {
                if (instance == null) {
                    instance = new AppOpenAdManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * With showAfterLoad false the load result is silent and callback hears nothing, though a null
     * or empty id is still reported at once.
     */
    public void loadAd(final Activity activity, String id, AdCallback callback, boolean showAfterLoad) {

        if (null == id || id.equals("")) {
            callback.onAdFailed(AdProvider.FULL_OPEN_ADS_ADMOB, "Id null");
            return;
        }

        id = id.trim();

        // An ad is already cached, nothing to load
        if (isAdAvailable()) {
            // No callback fires on this path, even when showAfterLoad is true.
            return;
        }

        AdRequest request = new AdRequest.Builder().build();


        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        // The stored ad is the one showAd displays and isAdAvailable reports.
                        appOpenAd = ad;
                        if (showAfterLoad) {
                            callback.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        if (showAfterLoad) {
                            callback.onAdFailed(AdProvider.FULL_OPEN_ADS_ADMOB, loadAdError.getMessage());
                        }
                    }
                };

        /*Set ad configuration*/
        MobileAds.setRequestConfiguration(AdRequestConfig.getRequestConfiguration());
        // Ads are always requested in portrait orientation, after the shared request configuration
        // is applied.
        AppOpenAd.load(
                activity, id, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }


    public void showAd(Activity activity, String id, AdCallback callback) {
        // A null activity is also reported with the "Id null" message.
        if (activity == null || null == id || id.equals("")) {
            callback.onAdFailed(AdProvider.FULL_OPEN_ADS_ADMOB, "Id null");
            return;
        }

        id = id.trim();

        if (isAdAvailable()) {

            // Set the fullscreen callback.
            final String finalId = id;
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the field makes isAdAvailable false, so the reload below is
                            // not skipped; it passes false so callback is not notified a second
                            // time.
                            appOpenAd = null;

                            callback.onAdClosed();

                            // Preload the next ad after this one is closed
                            loadAd(activity, finalId, callback, false);

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Cleared so that the next showAd loads a new ad instead of retrying this one.
                            appOpenAd = null;
                            callback.onAdFailed(AdProvider.FULL_OPEN_ADS_ADMOB, adError.getMessage());
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(activity);
            // This fires right after show is called, before any of the fullscreen callbacks above
            // run.
            callback.onAdLoaded();
        }
        else {
            // Here the reason is String.valueOf(false), which is "false". The silent load that
            // follows leaves an ad cached for the next showAd.
            callback.onAdFailed(AdProvider.FULL_OPEN_ADS_ADMOB, String.valueOf(this.isAdAvailable()));
            loadAd(activity, id, callback, false);
        }

    }
}
