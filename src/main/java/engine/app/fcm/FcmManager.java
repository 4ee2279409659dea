/*
 * Stores a purchase token, a premium flag and a premium value in the same private preferences file
 * that FcmPreferences opens, so the two classes share one file under different keys. Each setter
 * writes with apply, which returns before the write reaches disk, and nothing in this class reads
 * the values back.
 */
package engine.app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the purchase token and the premium flag and value.
 */
public class FcmManager {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_PREMIUM_FLAG = "premium_flag";
    private static final String KEY_PREMIUM_VALUE = "premium_value";

    private final SharedPreferences preferences;

    public FcmManager(Context context) {
        // The application context ties the preferences to the app rather than to whichever
        // Activity or Service is passed in.
        preferences = context.getApplicationContext().getSharedPreferences(FcmPreferences.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public void setPremiumFlag(boolean premium) {
        preferences.edit().putBoolean(KEY_PREMIUM_FLAG, premium).apply();
    }

    public void setPremiumValue(String value) {
        preferences.edit().putString(KEY_PREMIUM_VALUE, value).apply();
    }
}
