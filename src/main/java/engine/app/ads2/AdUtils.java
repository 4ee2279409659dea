package engine.app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.galrifen.internetconnection.network.NetworkUtils;

import engine.app.adshandler.AdsManager;

/**
 * Small helpers around the ads: the network check, the launch count and guarded number parsing.
 */
public class AdUtils {

    private static final String PREFS_NAME = "ad_utils";
    private static final String KEY_LAUNCH_COUNT = "launch_count";

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    // The terms row shows only on the first launch.
    public void setupTermsView(Activity activity, LinearLayout layout, boolean isFirstLaunch) {
        layout.setVisibility(isFirstLaunch ? View.VISIBLE : View.GONE);
    }

    public static int getLaunchCount(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_LAUNCH_COUNT, 0);
    }

    // Null, empty or non-numeric text gives 0.
    public static int toIntValue(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isRewardedAdAvailable(Context context) {
        return AdsManager.getInstance().isRewardedAdAvailable();
    }
}
