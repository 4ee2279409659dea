/*
 * Keeps first-launch state as a boolean flag and a separate text value in the private file named
 * by PREFS_NAME, which FcmManager also opens. Both getters fall back to a default that means first
 * launch until the matching setter has stored something, and setters write in the background with
 * apply.
 */
package engine.app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the first-launch state: a text value that is "true" until set, and a flag.
 */
public class FcmPreferences {

    /**
     * Package-private so FcmManager opens the same file; renaming it moves both classes to a new,
     * empty file.
     */
    static final String PREFS_NAME = "fcm_preferences";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_FIRST_LAUNCH_VALUE = "first_launch_value";

    private final SharedPreferences preferences;

    public FcmPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isFirstLaunch() {
        return preferences.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        preferences.edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    public String getFirstLaunchValue() {
        // An unset value reads as the string "true", never null.
        return preferences.getString(KEY_FIRST_LAUNCH_VALUE, "true");
    }

    public void setFirstLaunchValue(String value) {
        preferences.edit().putString(KEY_FIRST_LAUNCH_VALUE, value).apply();
    }
}
