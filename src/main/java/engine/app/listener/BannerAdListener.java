package engine.app.listener;

/**
 * Result of a banner request.
 */
public interface BannerAdListener {
    void onBannerLoaded();

    void onBannerFailed();
}
