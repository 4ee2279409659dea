package com.galrifen.translator.engine;

/**
 * Process-wide holder of the launch extra that SplashActivity and LanguageActivity send and
 * TransLaunchFullAdsActivity reads: the extra's name and the value that makes the ad screen show
 * the launch ad and forward to MainActivity.
 */
public final class TransLaunchExtras {

    public final String extraKey = "full_ads_type";
    public final String extraValue = "Launch";

    private static TransLaunchExtras instance;

    private TransLaunchExtras() {
    }

    public static synchronized TransLaunchExtras getInstance() {
        if (instance == null) {
            instance = new TransLaunchExtras();
        }
        return instance;
    }
}
