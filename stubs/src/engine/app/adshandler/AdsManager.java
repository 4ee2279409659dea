package engine.app.adshandler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.rewarded.RewardItem;

import engine.app.listener.AdFinishListener;
import engine.app.listener.BannerAdListener;
import engine.app.listener.RewardedListener;

/**
 * Stand-in for the ad service (the engine's ad facade over the ad network SDKs, which are not
 * available here). Banners and exit ads are plain empty views; launch and full-page ads show
 * nothing and call back on the main looper; a rewarded video reports that no ad is available
 * unless a test has called grantRewardedAd() first.
 */
public class AdsManager {

    private static final AdsManager INSTANCE = new AdsManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardItem grantedReward;

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public View getBannerView(Activity activity) {
        return new FrameLayout(activity);
    }

    public View getBannerView(Activity activity, BannerAdListener listener) {
        mainHandler.post(listener::onBannerFailed);
        return new FrameLayout(activity);
    }

    public View getExitType2AdView(Activity activity) {
        return new FrameLayout(activity);
    }

    public View getExitType3AdView(Activity activity) {
        return new FrameLayout(activity);
    }

    public void showInterstitialAd(Activity activity, boolean flag) {
    }

    public void showFullAds(Activity activity, Runnable onClosed) {
        mainHandler.post(onClosed);
    }

    public void loadLaunchAds(Activity activity, AdFinishListener listener) {
        mainHandler.post(listener::onAdFailed);
    }

    public void showRewardedVideo(Activity activity, boolean flag, RewardedListener listener) {
        final RewardItem reward = grantedReward;
        grantedReward = null;
        if (reward == null) {
            mainHandler.post(() -> listener.onAdFailed("No ad available"));
        } else {
            mainHandler.post(() -> {
                listener.onAdLoaded();
                listener.onUserEarnedReward(reward);
            });
        }
    }

    public boolean isRewardedAdAvailable() {
        return grantedReward != null;
    }

    public void destroyAds() {
    }

    /**
     * For tests only: the next rewarded video is shown and earns the given reward.
     */
    public void grantRewardedAd(RewardItem reward) {
        grantedReward = reward;
    }
}
