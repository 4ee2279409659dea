package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads' RewardItem (the SDK is not available here). Only the type is
 * used.
 */
public interface RewardItem {
}
