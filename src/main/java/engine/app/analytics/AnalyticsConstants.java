package engine.app.analytics;

/**
 * Fixed names used by the analytics helpers and the exit screens.
 */
public class AnalyticsConstants {

    private static final String EVENT_PREFIX = "TRN";
    private static final String EXIT_TYPE_EXTRA_KEY = "exit_type";

    public static String eventPrefix() {
        return EVENT_PREFIX;
    }

    public static String exitTypeExtraKey() {
        return EXIT_TYPE_EXTRA_KEY;
    }
}
