/*
 * Routes each ad request to one ad network. It reads the AdEntry at the caller's forcedIndex from
 * an AppConfig provider list and switches on that entry's provider string. Each ad kind has its
 * own list: full page, launch full page, rewarded, footer, header and rectangle banners, native
 * large and medium, and app open. The show methods display an ad, and the load and cache methods
 * only prepare one. Most switches send an unknown provider string to AdMob with a default id from
 * AppConfig, but the rewarded and app-open switches do nothing for one. Apart from
 * loadLaunchFullPageAd, an index at or past the end of the list makes the method return without
 * calling any listener.
 */
package engine.app.ads;

import android.app.Activity;

import engine.app.ads2.AdUtils;
import engine.app.ads2.AdmobBannerManager;
import engine.app.ads2.AdmobFullAds;
import engine.app.ads2.AdmobMediationAds;
import engine.app.ads2.AdmobMediationNativeAds;
import engine.app.ads2.AdmobNativeAds;
import engine.app.ads2.AdmobRewardedAds;
import engine.app.ads2.AppNextAds;
import engine.app.ads2.AppOpenAdManager;
import engine.app.ads2.ApplovinAds;
import engine.app.ads2.FacebookAds;
import engine.app.ads2.InhouseAds;
import engine.app.ads2.InmobiAds;
import engine.app.ads2.StartAppAds;
import engine.app.ads2.UnityAdsManager;
import engine.app.ads2.VungleAdsManager;
import engine.app.listener.AdCallback;
import engine.app.listener.AdErrorListener;
import engine.app.listener.AdFinishListener;
import engine.app.listener.RewardedListener;
import engine.app.config.AppConfig;
import engine.app.config.AppSession;
import engine.app.server.model.AdEntry;

public class AdsManager {
    /**
     * Stays null until the first getInstance call creates the single instance. The class keeps no
     * other state; every setting comes from AppConfig, AppSession and AdUtils.
     */
    private static AdsManager instance;

    private AdsManager() {
    }

    /**
     * Double-checked creation. The outer null test skips the lock once the instance exists. The
     * inner test, run while holding the class lock, stops two threads that both saw null from each
     * building an instance.
     */
    public static AdsManager getInstance() {
        if (instance == null) {
            synchronized (AdsManager.class) {
                if (instance == null) {
                    instance = new AdsManager();
                }
            }
        }
        return instance;
    }


    /**
     * Shows the fullAdProviders entry at forcedIndex. Most networks get false as their last flag
     * here, where showFullAdsOnLaunch passes true. With two providers configured, index 2 returns
     * at once and adCallback is never called, so the caller must handle that case itself.
     */
    public void showFullAds(Activity mActivity, int forcedIndex, AdCallback adCallback) {
        if (forcedIndex >= AppConfig.fullAdProviders.size()) return;

        AdEntry adEntry = AppConfig.fullAdProviders.get(forcedIndex);
        // Provider strings must match exactly, including case. A null provider makes the String
        // switch throw a NullPointerException.
        switch (adEntry.provider) {
            case "Admob_FullAds":
                AdmobFullAds.getInstance(mActivity).showFullAds(mActivity, adEntry.adId, adCallback, false);
                break;
            case "Admob_Mediation_Full_Ads":
                AdmobMediationAds.getInstance(mActivity).showFullAds(mActivity, adEntry.adId, adCallback, false);
                break;
            case "Facebook_Full_Page_Ads":
                FacebookAds.getInstance().showFullAds(adEntry.adId, mActivity, adCallback, false);
                break;
            case "Startapp_FullAds":
                // StartApp receives the adId twice: as a string when getting the instance, and
                // converted by AdUtils.toInt for the show call.
                StartAppAds.getInstance(mActivity, adEntry.adId).showFullAds(mActivity, AdUtils.toInt(adEntry.adId), adCallback, false);
                break;
            case "Inhouse_FullAds":
                // The in-house ad runs only when a network is connected; offline, this branch
                // calls nothing on adCallback. The entry's key and value are first written to
                // AppConfig's shared full-ad fields and then read back from there for the call.
                if (AdUtils.isNetworkConnected(mActivity)) {
                    AppConfig.fullAdsInhouseKey = adEntry.inhouseKey;
                    AppConfig.fullAdsInhouseValue = adEntry.inhouseValue;
                    new InhouseAds().showFullAds(mActivity, "full_ads", AppConfig.fullAdsInhouseKey, AppConfig.fullAdsInhouseValue, adCallback);
                }
                break;
            case "Unity_Full_Ads":
                UnityAdsManager.getInstance(mActivity).showFullAds(mActivity, adEntry.adId, adCallback);
                break;
            case "Vungle_Full_Ads":
                VungleAdsManager.getInstance().showFullAds(mActivity, adEntry.adId, adCallback, false);
                break;
            case "Applovin_Full_Ads":
                // AppLovin is the one full-page branch that takes no adId from the entry.
                ApplovinAds.getInstance(mActivity).showFullAds(mActivity, adCallback, false);
                break;
            case "AppNext_Full_Ads":
                AppNextAds.getInstance(mActivity).showFullAds(mActivity, adEntry.adId, adCallback, false);
                break;
            case "Inmobi_Full_Ads":
                InmobiAds.getInstance(mActivity).showFullAds(mActivity, adEntry.adId, adCallback, false);
                break;
            // Unlike the default branch in showForcedFullAds, this fallback shows the default
            // AdMob full ad with no counter check.
            default:
                AdmobFullAds.getInstance(mActivity).showFullAds(mActivity, AppConfig.defaultFullAdsId, adCallback, false);
        }
    }

    /**
     * Uses the same dispatch over fullAdProviders as showFullAds, with three differences. Vungle
     * and Inmobi cache right before showing, and an unmatched provider shows the fallback only
     * when the counter check below passes.
     */
    public void showForcedFullAds(Activity mActivity, int forcedIndex, AdCallback adCallback) {
        if (forcedIndex >= AppConfig.fullAdProviders.size()) return;

        AdEntry adEntry = AppConfig.fullAdProviders.get(forcedIndex);
        switch (adEntry.provider) {
            case "Admob_FullAds":
                AdmobFullAds.getInstance(mActivity).showFullAds(mActivity, adEntry.adId, adCallback, false);
                break;
            case "Admob_Mediation_Full_Ads":
                AdmobMediationAds.getInstance(mActivity).showFullAds(mActivity, adEntry.adId, adCallback, false);
                break;
            case "Facebook_Full_Page_Ads":
                FacebookAds.getInstance().showFullAds(adEntry.adId, mActivity, adCallback, false);
                break;
            case "Startapp_FullAds":
                StartAppAds.getInstance(mActivity, adEntry.adId).showFullAds(mActivity, AdUtils.toInt(adEntry.adId), adCallback, false);
                break;
            case "Inhouse_FullAds":
                if (AdUtils.isNetworkConnected(mActivity)) {
                    AppConfig.fullAdsInhouseKey = adEntry.inhouseKey;
                    AppConfig.fullAdsInhouseValue = adEntry.inhouseValue;
                    new InhouseAds().showFullAds(mActivity, "full_ads", AppConfig.fullAdsInhouseKey, AppConfig.fullAdsInhouseValue, adCallback);
                }
                break;
            case "Unity_Full_Ads":
                UnityAdsManager.getInstance(mActivity).showFullAds(mActivity, adEntry.adId, adCallback);
                break;
            case "Vungle_Full_Ads":
                // Both calls get the same adCallback, so that callback is attached to the caching
                // step as well as the showing step. Vungle's cache call passes true here, while
                // Inmobi's cache call below passes false.
                VungleAdsManager.getInstance().cacheFullAds(mActivity, adEntry.adId, adCallback, true);
                VungleAdsManager.getInstance().showFullAds(mActivity, adEntry.adId, adCallback, false);
                break;
            case "Applovin_Full_Ads":
                ApplovinAds.getInstance(mActivity).showFullAds(mActivity, adCallback, false);
                break;
            case "AppNext_Full_Ads":
                AppNextAds.getInstance(mActivity).showFullAds(mActivity, adEntry.adId, adCallback, false);
                break;
            case "Inmobi_Full_Ads":
                InmobiAds.getInstance(mActivity).cacheFullAds(mActivity, adEntry.adId, adCallback, false);
                InmobiAds.getInstance(mActivity).showFullAds(mActivity, adEntry.adId, adCallback, false);
                break;
            default:
                // Fallback ad only once the full-ads counter has reached the configured interval
                if (AdUtils.getFullAdsCount(mActivity) >= AdUtils.toInt(AppConfig.fullAdsInterval)) {
                    // The counter goes back to 0 before the ad is shown, which starts the next
                    // interval. If toInt reads fullAdsInterval as 3, a count of 3 shows the ad and
                    // resets the count. A count of 2 shows nothing and calls nothing on
                    // adCallback.
                    AdUtils.setFullAdsCount(mActivity, 0);
                    AdmobFullAds.getInstance(mActivity).showFullAds(mActivity, AppConfig.defaultFullAdsId, adCallback, false);
                }
        }
    }

    /**
     * Shows the launchFullAdProviders entry, but only once this install and session have passed
     * the launch gates. Every branch passes true as the last flag where the network call takes
     * one.
     */
    public void showFullAdsOnLaunch(Activity mActivity, int forcedIndex, AdCallback adCallback) {
        if (forcedIndex >= AppConfig.launchFullAdProviders.size()) return;

        AdEntry adEntry = AppConfig.launchFullAdProviders.get(forcedIndex);
        // Both gates must pass. The launch count must be at least launchFullAdsMinCount, and
        // sessionCount must be strictly greater than launchFullAdsMinSession. If both minimums
        // read as 2, launch count 2 with session 3 shows an ad, while session 2 does not.
        if (AdUtils.getLaunchCount(mActivity) >= AdUtils.toInt(AppConfig.launchFullAdsMinCount) && AppSession.sessionCount > AdUtils.toInt(AppConfig.launchFullAdsMinSession)) {
            switch (adEntry.provider) {
                case "Admob_FullAds":
                    AdmobFullAds.getInstance(mActivity).showFullAds(mActivity, adEntry.adId, adCallback, true);
                    break;
                case "Admob_Mediation_Full_Ads":
                    AdmobMediationAds.getInstance(mActivity).showFullAds(mActivity, adEntry.adId, adCallback, true);
                    break;
                case "Facebook_Full_Page_Ads":
                    FacebookAds.getInstance().showFullAds(adEntry.adId, mActivity, adCallback, true);
                    break;
                case "Startapp_FullAds":
                    StartAppAds.getInstance(mActivity, adEntry.adId).showFullAds(mActivity, AdUtils.toInt(adEntry.adId), adCallback, true);
                    break;
                case "Inhouse_FullAds":
                    if (AdUtils.isNetworkConnected(mActivity)) {
                        AppConfig.launchFullAdsInhouseKey = adEntry.inhouseKey;
                        AppConfig.launchFullAdsInhouseValue = adEntry.inhouseValue;
                        // The in-house launch ad uses its own AppConfig key and value fields and
                        // the "launch_full_ads" tag, so it never overwrites the fields that the
                        // regular full-ad methods set.
                        new InhouseAds().showFullAds(mActivity, "launch_full_ads", AppConfig.launchFullAdsInhouseKey, AppConfig.launchFullAdsInhouseValue, adCallback);
                    }
                    break;
                case "Unity_Full_Ads":
                    UnityAdsManager.getInstance(mActivity).showFullAds(mActivity, adEntry.adId, adCallback);
                    break;
                case "Vungle_Full_Ads":
                    VungleAdsManager.getInstance().showFullAds(mActivity, adEntry.adId, adCallback, true);
                    break;
                case "Applovin_Full_Ads":
                    ApplovinAds.getInstance(mActivity).showFullAds(mActivity, adCallback, true);
                    break;
                case "AppNext_Full_Ads":
                    AppNextAds.getInstance(mActivity).showFullAds(mActivity, adEntry.adId, adCallback, true);
                    break;
                case "Inmobi_Full_Ads":
                    InmobiAds.getInstance(mActivity).showFullAds(mActivity, adEntry.adId, adCallback, true);
                    break;
                default:
                    AdmobFullAds.getInstance(mActivity).showFullAds(mActivity, AppConfig.defaultFullAdsId, adCallback, true);
            }
        } else {
            // When a gate fails, the caller still gets onFullAdClosed, so any flow waiting for the
            // ad to close carries on. An out-of-range index, by contrast, returns above without
            // any callback.
            adCallback.onFullAdClosed();
        }
    }

    /**
     * Only Admob_Rewarded_Video is handled. The switch has no default, so any other provider
     * string shows nothing and calls neither listener. The RewardedListener goes to the AdMob
     * rewarded call, unlike loadNavRewardedAd, which passes null.
     */
    public void showRewardedAds(Activity mActivity, int forcedIndex, AdCallback adCallback, RewardedListener rewardedListener) {
        if (forcedIndex >= AppConfig.rewardedAdProviders.size()) return;

        AdEntry adEntry = AppConfig.rewardedAdProviders.get(forcedIndex);
        switch (adEntry.provider) {
            case "Admob_Rewarded_Video":
                AdmobRewardedAds.getInstance(mActivity).showRewardedAd(mActivity, adEntry.adId, adCallback, rewardedListener);
                break;
        }
    }

    /**
     * Banner dispatch over footerBannerProviders. The in-house branch ignores the entry's adId and
     * passes the fixed "bottom_banner" tag. The StartApp and AppLovin show calls take no id:
     * StartApp gets its adId only when its instance is fetched, and AppLovin gets none at all.
     */
    public void showFooterBanner(Activity mActivity, int forcedIndex, AdErrorListener errorListener) {
        if (forcedIndex >= AppConfig.footerBannerProviders.size()) return;

        AdEntry adEntry = AppConfig.footerBannerProviders.get(forcedIndex);

        switch (adEntry.provider) {
            case "Admob_Banner":
                AdmobBannerManager.getInstance(mActivity).showBanner(mActivity, adEntry.adId, errorListener);
                break;
            case "Admob_Mediation_Banner":
                AdmobMediationAds.getInstance(mActivity).showBanner(mActivity, adEntry.adId, errorListener);
                break;
            case "Facebook_Banner":
                FacebookAds.getInstance().showBanner(mActivity, adEntry.adId, errorListener);
                break;
            case "Inhouse_Banner":
                new InhouseAds().showFooterBanner(mActivity, "bottom_banner", errorListener);
                break;
            case "Startapp_Banner":
                StartAppAds.getInstance(mActivity, adEntry.adId).showBanner(mActivity, errorListener);
                break;
            case "Unity_Banner":
                UnityAdsManager.getInstance(mActivity).showBanner(mActivity, adEntry.adId, errorListener);
                break;
            case "Applovin_Banner":
                ApplovinAds.getInstance(mActivity).showBanner(mActivity, errorListener);
                break;
            case "AppNext_Banner":
                AppNextAds.getInstance(mActivity).showBanner(mActivity, adEntry.adId, errorListener);
                break;
            case "Inmobi_Banner":
                InmobiAds.getInstance(mActivity).showBanner(mActivity, adEntry.adId, errorListener);
                break;
            default:
                AdmobBannerManager.getInstance(mActivity).showBanner(mActivity, AppConfig.defaultBannerId, errorListener);
        }
    }

    /**
     * Runs the same provider switch as showFooterBanner, but over headerBannerProviders. Only the
     * in-house branch differs: it calls showHeaderBanner with the "top_banner" tag.
     */
    public void showHeaderBanner(Activity mActivity, int forcedIndex, AdErrorListener errorListener) {
        if (forcedIndex >= AppConfig.headerBannerProviders.size()) return;

        AdEntry adEntry = AppConfig.headerBannerProviders.get(forcedIndex);
        switch (adEntry.provider) {
            case "Admob_Banner":
                AdmobBannerManager.getInstance(mActivity).showBanner(mActivity, adEntry.adId, errorListener);
                break;
            case "Admob_Mediation_Banner":
                AdmobMediationAds.getInstance(mActivity).showBanner(mActivity, adEntry.adId, errorListener);
                break;
            case "Facebook_Banner":
                FacebookAds.getInstance().showBanner(mActivity, adEntry.adId, errorListener);
                break;
            case "Inhouse_Banner":
                new InhouseAds().showHeaderBanner(mActivity, "top_banner", errorListener);
                break;
            case "Startapp_Banner":
                StartAppAds.getInstance(mActivity, adEntry.adId).showBanner(mActivity, errorListener);
                break;
            case "Unity_Banner":
                UnityAdsManager.getInstance(mActivity).showBanner(mActivity, adEntry.adId, errorListener);
                break;
            case "Applovin_Banner":
                ApplovinAds.getInstance(mActivity).showBanner(mActivity, errorListener);
                break;
            case "AppNext_Banner":
                AppNextAds.getInstance(mActivity).showBanner(mActivity, adEntry.adId, errorListener);
                break;
            case "Inmobi_Banner":
                InmobiAds.getInstance(mActivity).showBanner(mActivity, adEntry.adId, errorListener);
                break;
            default:
                AdmobBannerManager.getInstance(mActivity).showBanner(mActivity, AppConfig.defaultBannerId, errorListener);
        }
    }

    /**
     * Rectangle providers have their own names, ending in _Rectangle or _Rect. AdMob rectangles go
     * through AdmobFullAds, not AdmobBannerManager, and the fallback uses
     * defaultRectangleBannerId. The switch has no StartApp or Unity case, so those entries fall
     * through to the AdMob fallback.
     */
    public void showRectangleBanner(Activity mActivity, int forcedIndex, AdErrorListener errorListener) {
        if (forcedIndex >= AppConfig.rectangleBannerProviders.size()) return;

        AdEntry adEntry = AppConfig.rectangleBannerProviders.get(forcedIndex);
        switch (adEntry.provider) {
            case "Admob_Banner_Rectangle":
                AdmobFullAds.getInstance(mActivity).showRectangleBanner(mActivity, adEntry.adId, errorListener);
                break;
            case "Admob_Mediation_Banner_Rect":
                AdmobMediationAds.getInstance(mActivity).showRectangleBanner(mActivity, adEntry.adId, errorListener);
                break;
            case "Facebook_Banner_Rectangle":
                FacebookAds.getInstance().showRectangleBanner(mActivity, adEntry.adId, errorListener);
                break;
            case "Vungle_Banner_Rectangle":
                VungleAdsManager.getInstance().showRectangleBanner(mActivity, adEntry.adId, errorListener);
                break;
            case "Applovin_Banner_Rectangle":
                ApplovinAds.getInstance(mActivity).showRectangleBanner(mActivity, errorListener);
                break;
            case "Inhouse_Banner_Rectangle":
                new InhouseAds().showRectangleBanner(mActivity, "banner_rectangle", errorListener);
                break;
            case "AppNext_Banner_Rectangle":
                AppNextAds.getInstance(mActivity).showRectangleBanner(mActivity, adEntry.adId, errorListener);
                break;
            case "Inmobi_Banner_Rectangle":
                InmobiAds.getInstance(mActivity).showRectangleBanner(mActivity, adEntry.adId, errorListener);
                break;
            default:
                AdmobFullAds.getInstance(mActivity).showRectangleBanner(mActivity, AppConfig.defaultRectangleBannerId, errorListener);
        }
    }


    /**
     * Only Admob_OpenFullAds is handled, and there is no default, so any other provider shows
     * nothing and never calls adCallback. The ad id comes from appOpenAdProviders, the same list
     * that cacheAppOpenAds reads.
     */
    public void showAppOpenAds(Activity mActivity, int forcedIndex, AdCallback adCallback) {
        if (forcedIndex >= AppConfig.appOpenAdProviders.size()) return;

        AdEntry adEntry = AppConfig.appOpenAdProviders.get(forcedIndex);
        switch (adEntry.provider) {
            case "Admob_OpenFullAds":
                AppOpenAdManager.getInstance(mActivity).showAppOpenAd(mActivity, adEntry.adId, adCallback);
                break;
        }


    }

    public void cacheAppOpenAds(Activity mActivity, int forcedIndex, AdCallback adCallback) {
        if (forcedIndex >= AppConfig.appOpenAdProviders.size()) return;

        AdEntry adEntry = AppConfig.appOpenAdProviders.get(forcedIndex);
        switch (adEntry.provider) {
            case "Admob_OpenFullAds":
                // The cache call passes true as its last flag. The show call in showAppOpenAds
                // takes no such flag.
                AppOpenAdManager.getInstance(mActivity).cacheAppOpenAd(mActivity, adEntry.adId, adCallback, true);
                break;
        }


    }

    /**
     * This is the only method that signals an out-of-range index, through
     * finishListener.onFinish(). The launch flow relies on it to move on when no provider is
     * configured.
     */
    public void loadLaunchFullPageAd(Activity mActivity, int forcedIndex, AdCallback adCallback, AdFinishListener finishListener) {
        if (forcedIndex >= AppConfig.launchFullAdProviders.size()) {
            finishListener.onFinish();
            return;
        }

        AdEntry adEntry = AppConfig.launchFullAdProviders.get(forcedIndex);
        // This method only caches the ad. Showing it is left to showFullAdsOnLaunch, which reads
        // the same launchFullAdProviders list and so shows the same entry when given the same
        // index. Most cache calls pass true as their last flag, and AppNext passes true twice.
        switch (adEntry.provider) {
            case "Admob_FullAds":
                AdmobFullAds.getInstance(mActivity).cacheFullAds(mActivity, adEntry.adId, adCallback, true);
                break;
            case "Admob_Mediation_Full_Ads":
                AdmobMediationAds.getInstance(mActivity).cacheFullAds(mActivity, adEntry.adId, adCallback, true);
                break;
            case "Facebook_Full_Page_Ads":
                FacebookAds.getInstance().cacheFullAds(adEntry.adId, mActivity, adCallback, true);
                break;
            case "Vungle_Full_Ads":
                VungleAdsManager.getInstance().cacheFullAds(mActivity, adEntry.adId, adCallback, true);
                break;
            case "Applovin_Full_Ads":
                ApplovinAds.getInstance(mActivity).cacheFullAds(mActivity, adCallback, true);
                break;
            case "Startapp_FullAds":
                StartAppAds.getInstance(mActivity, adEntry.adId).cacheFullAds(adCallback, true);
                break;
            case "Inhouse_FullAds":
                if (AdUtils.isNetworkConnected(mActivity)) {
                    // In-house ads need no preload. With a connection the callback is told the ad
                    // is loaded at once; without one it gets onFullAdFailed with FULL_ADS_INHOUSE.
                    // Either way, adCallback always hears back from this branch.
                    adCallback.onFullAdLoaded();
                } else {
                    adCallback.onFullAdFailed(AdProvider.FULL_ADS_INHOUSE, "Internet issue");
                }
                break;
            case "Unity_Full_Ads":
                UnityAdsManager.getInstance(mActivity).cacheFullAds(mActivity, adEntry.adId, adCallback, true);
                break;
            case "AppNext_Full_Ads":
                AppNextAds.getInstance(mActivity).cacheFullAds(mActivity, adEntry.adId, adCallback, true, true);
                break;
            case "Inmobi_Full_Ads":
                InmobiAds.getInstance(mActivity).cacheFullAds(mActivity, adEntry.adId, adCallback, true);
                break;
            default:
                AdmobFullAds.getInstance(mActivity).cacheFullAds(mActivity, AppConfig.defaultFullAdsId, adCallback, true);
        }


    }

    /**
     * Caches the AdMob rewarded ad for the fetched rewardedAdProviders entry, passing null where
     * showRewardedAds passes a RewardedListener. Any other provider, or an index past the end of
     * the list, does nothing.
     */
    public void loadNavRewardedAd(Activity mActivity, int forcedIndex, AdCallback adCallback) {
        if (forcedIndex >= AppConfig.rewardedAdProviders.size()) return;

        AdEntry adEntry = AppConfig.rewardedAdProviders.get(forcedIndex);
        switch (adEntry.provider) {
            case "Admob_Rewarded_Video":
                AdmobRewardedAds.getInstance(mActivity).cacheRewardedAd(mActivity, adEntry.adId, adCallback, null);
                break;
        }


    }


    /**
     * Follows the same cache dispatch as loadLaunchFullPageAd, but reads fullAdProviders. An
     * out-of-range index here returns silently instead of calling a finish listener.
     */
    public void loadNavFullPageAd(Activity mActivity, int forcedIndex, AdCallback adCallback) {
        if (forcedIndex >= AppConfig.fullAdProviders.size()) return;

        AdEntry adEntry = AppConfig.fullAdProviders.get(forcedIndex);
        switch (adEntry.provider) {
            case "Admob_FullAds":
                AdmobFullAds.getInstance(mActivity).cacheFullAds(mActivity, adEntry.adId, adCallback, true);
                break;
            case "Admob_Mediation_Full_Ads":
                AdmobMediationAds.getInstance(mActivity).cacheFullAds(mActivity, adEntry.adId, adCallback, true);
                break;
            case "Facebook_Full_Page_Ads":
                FacebookAds.getInstance().cacheFullAds(adEntry.adId, mActivity, adCallback, true);
                break;
            case "Unity_Full_Ads":
                UnityAdsManager.getInstance(mActivity).cacheFullAds(mActivity, adEntry.adId, adCallback, true);
                break;
            case "Vungle_Full_Ads":
                VungleAdsManager.getInstance().cacheFullAds(mActivity, adEntry.adId, adCallback, true);
                break;
            case "Applovin_Full_Ads":
                ApplovinAds.getInstance(mActivity).cacheFullAds(mActivity, adCallback, true);
                break;
            case "Startapp_FullAds":
                StartAppAds.getInstance(mActivity, adEntry.adId).cacheFullAds(adCallback, true);
                break;
            case "Inhouse_FullAds":
                if (AdUtils.isNetworkConnected(mActivity)) {
                    adCallback.onFullAdLoaded();
                } else {
                    adCallback.onFullAdFailed(AdProvider.FULL_ADS_INHOUSE, "Internet issue");
                }
                break;
            case "AppNext_Full_Ads":
                // AppNext receives false for both flags here, while loadLaunchFullPageAd passes
                // true for both.
                AppNextAds.getInstance(mActivity).cacheFullAds(mActivity, adEntry.adId, adCallback, false, false);
                break;
            case "Inmobi_Full_Ads":
                InmobiAds.getInstance(mActivity).cacheFullAds(mActivity, adEntry.adId, adCallback, true);
                break;
            default:
                AdmobFullAds.getInstance(mActivity).cacheFullAds(mActivity, AppConfig.defaultFullAdsId, adCallback, true);
        }


    }


    /**
     * Native large dispatch. The AdMob, mediation and Facebook calls get true, where
     * showNativeMedium passes false. The switch has no Unity, Vungle or Inmobi case, so those
     * entries fall to the AdMob fallback with defaultNativeLargeId.
     */
    public void showNativeLarge(Activity mActivity, int forcedIndex, AdErrorListener errorListener) {
        if (forcedIndex >= AppConfig.nativeLargeProviders.size()) return;

        AdEntry adEntry = AppConfig.nativeLargeProviders.get(forcedIndex);
        switch (adEntry.provider) {
            case "Admob_Native_Large":
                AdmobNativeAds.getInstance(mActivity).showNativeAd(mActivity, adEntry.adId, true, errorListener);
                break;
            case "Admob_Mediation_Native_Large":
                AdmobMediationNativeAds.getInstance(mActivity).showNativeAd(mActivity, adEntry.adId, true, errorListener);
                break;
            case "Facebook_Native_Large":
                FacebookAds.getInstance().showNativeAd(mActivity, true, adEntry.adId, errorListener);
                break;
            case "Inhouse_Large":
                new InhouseAds().showNativeLarge(mActivity, "native_large", errorListener);
                break;
            case "Startapp_Native_Large":
                StartAppAds.getInstance(mActivity, adEntry.adId).showNativeLarge(mActivity, adEntry.adId, errorListener);
                break;
            case "Applovin_Native_Large":
                ApplovinAds.getInstance(mActivity).showNativeLarge(mActivity, errorListener);
                break;
            case "AppNext_Native_Large":
                AppNextAds.getInstance(mActivity).showNativeLarge(mActivity, adEntry.adId, errorListener);
                break;

            default:
                AdmobNativeAds.getInstance(mActivity).showNativeAd(mActivity, AppConfig.defaultNativeLargeId, true, errorListener);
        }


    }

    /**
     * Uses the same provider set as showNativeLarge, with the _Medium names and the mediation
     * string Admob_Mediation_Native_Mid. The AdMob, mediation and Facebook calls get false, and
     * the fallback uses defaultNativeMediumId.
     */
    public void showNativeMedium(Activity mActivity, int forcedIndex, AdErrorListener errorListener) {
        if (forcedIndex >= AppConfig.nativeMediumProviders.size()) return;

        AdEntry adEntry = AppConfig.nativeMediumProviders.get(forcedIndex);
        switch (adEntry.provider) {
            case "Admob_Native_Medium":
                AdmobNativeAds.getInstance(mActivity).showNativeAd(mActivity, adEntry.adId, false, errorListener);
                break;
            case "Admob_Mediation_Native_Mid":
                AdmobMediationNativeAds.getInstance(mActivity).showNativeAd(mActivity, adEntry.adId, false, errorListener);
                break;
            case "Facebook_Native_Medium":
                FacebookAds.getInstance().showNativeAd(mActivity, false, adEntry.adId, errorListener);
                break;
            case "Inhouse_Medium":
                new InhouseAds().showNativeMedium(mActivity, "native_medium", errorListener);
                break;
            case "Startapp_Native_Medium":
                StartAppAds.getInstance(mActivity, adEntry.adId).showNativeMedium(mActivity, adEntry.adId, errorListener);
                break;
            case "Applovin_Native_Medium":
                ApplovinAds.getInstance(mActivity).showNativeMedium(mActivity, errorListener);
                break;
            case "AppNext_Native_Medium":
                AppNextAds.getInstance(mActivity).showNativeMedium(mActivity, adEntry.adId, errorListener);
                break;

            default:
                AdmobNativeAds.getInstance(mActivity).showNativeAd(mActivity, AppConfig.defaultNativeMediumId, false, errorListener);
        }


    }

    /**
     * Reads nativeMediumProviders and matches the same provider names as showNativeMedium. Only
     * the AdMob branch, the mediation branch and the fallback call showNativeRectangle. The
     * Facebook, in-house, StartApp and AppLovin branches make the same calls as showNativeMedium
     * does.
     */
    public void showNativeRectangle(Activity mActivity, int forcedIndex, AdErrorListener errorListener) {
        if (forcedIndex >= AppConfig.nativeMediumProviders.size()) return;

        AdEntry adEntry = AppConfig.nativeMediumProviders.get(forcedIndex);
        switch (adEntry.provider) {
            case "Admob_Native_Medium":
                AdmobNativeAds.getInstance(mActivity).showNativeRectangle(mActivity, adEntry.adId, errorListener);
                break;
            case "Admob_Mediation_Native_Mid":
                AdmobMediationNativeAds.getInstance(mActivity).showNativeRectangle(mActivity, adEntry.adId, errorListener);
                break;
            case "Facebook_Native_Medium":
                FacebookAds.getInstance().showNativeAd(mActivity, false, adEntry.adId, errorListener);
                break;
            case "Inhouse_Medium":
                new InhouseAds().showNativeMedium(mActivity, "native_medium", errorListener);
                break;
            case "Startapp_Native_Medium":
                StartAppAds.getInstance(mActivity, adEntry.adId).showNativeMedium(mActivity, adEntry.adId, errorListener);
                break;
            case "Applovin_Native_Medium":
                ApplovinAds.getInstance(mActivity).showNativeMedium(mActivity, errorListener);
                break;
            case "AppNext_Native_Medium":
                AppNextAds.getInstance(mActivity).showNativeMedium(mActivity, adEntry.adId, errorListener);
                break;

            default:
                AdmobNativeAds.getInstance(mActivity).showNativeRectangle(mActivity, AppConfig.defaultNativeMediumId, errorListener);
        }


    }


    /**
     * Passes straight through to FacebookAds.releaseAds. Unlike the other methods, it reads no
     * provider list and takes no Activity or index.
     */
    public void releaseFacebookAds() {
        FacebookAds.getInstance().releaseAds();
    }

}
