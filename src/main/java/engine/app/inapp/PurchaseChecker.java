/*
 * Remembers, for each subscription plan, whether it has been bought, as one boolean per key in a
 * private preferences file. Every plan has a get/set pair built on the two private helpers, and
 * the numbered isXProductPurchased methods map positions one to six onto weekly, monthly,
 * quarterly, half-year, yearly and pro, in that order. Reads default to false, so a fresh install
 * or a cleared file counts as nothing bought.
 */
package engine.app.inapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps one stored flag per plan. Every flag is false (unpaid) until a purchase sets it.
 */
public class PurchaseChecker {

    /**
     * Changing this name or any key below makes every plan read as unpaid, since the flags stored
     * earlier would no longer be found.
     */
    private static final String PREFS_NAME = "purchase_checker";
    private static final String KEY_WEEKLY = "weekly";
    private static final String KEY_MONTHLY = "monthly";
    private static final String KEY_QUARTERLY = "quarterly";
    private static final String KEY_HALF_YEAR = "halfYear";
    private static final String KEY_YEARLY = "yearly";
    private static final String KEY_PRO = "pro";

    private final SharedPreferences preferences;

    public PurchaseChecker(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key yields false, the unpaid state.
     */
    private boolean get(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * apply updates the in-memory values at once, so a later get in the same process sees them,
     * and writes to disk in the background.
     */
    private void set(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getWeekly() {
        return get(KEY_WEEKLY);
    }

    public void setWeekly(boolean value) {
        set(KEY_WEEKLY, value);
    }

    public boolean getMonthly() {
        return get(KEY_MONTHLY);
    }

    public void setMonthly(boolean value) {
        set(KEY_MONTHLY, value);
    }

    public boolean getQuarterly() {
        return get(KEY_QUARTERLY);
    }

    public void setQuarterly(boolean value) {
        set(KEY_QUARTERLY, value);
    }

    public boolean getHalfYear() {
        return get(KEY_HALF_YEAR);
    }

    public void setHalfYear(boolean value) {
        set(KEY_HALF_YEAR, value);
    }

    public boolean getYearly() {
        return get(KEY_YEARLY);
    }

    public void setYearly(boolean value) {
        set(KEY_YEARLY, value);
    }

    public boolean getPro() {
        return get(KEY_PRO);
    }

    public void setPro(boolean value) {
        set(KEY_PRO, value);
    }

    /**
     * The numbering follows the plan order, so isFifthProductPurchased reads the yearly key;
     * reordering these methods changes which stored flag each caller gets.
     */
    public boolean isFirstProductPurchased() {
        return getWeekly();
    }

    public boolean isSecondProductPurchased() {
        return getMonthly();
    }

    public boolean isThirdProductPurchased() {
        return getQuarterly();
    }

    public boolean isFourthProductPurchased() {
        return getHalfYear();
    }

    public boolean isFifthProductPurchased() {
        return getYearly();
    }

    public boolean isSixthProductPurchased() {
        return getPro();
    }
}
