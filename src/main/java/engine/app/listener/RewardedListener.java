package engine.app.listener;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Events of a rewarded video.
 */
public interface RewardedListener {
    void onAdFailed(String error);

    void onAdLoaded();

    void onUserEarnedReward(RewardItem rewardItem);
}
