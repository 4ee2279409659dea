/*
 * Keeps the app's runtime settings as public static fields, so every caller in the process reads
 * and overwrites one shared copy with no setter or lock in between. Most fields start null, while
 * some start as empty strings, empty lists or fixed text defaults. Numeric and on/off settings are
 * held as strings such as "1000" and "true", so readers must parse or compare text. isPremium
 * builds a PurchaseChecker from a Context and reports whether any of its six product checks is
 * true.
 */
package engine.app.config;

import android.content.Context;

import engine.app.billing.config.ProductItem;
import engine.app.inapp.PurchaseChecker;
import engine.app.server.model.AdEntry;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    /**
     * Settings with no initializer start as null, so calling a method on one before code assigns
     * it throws a NullPointerException.
     */
    public static String settingA0;
    public static String settingA1;
    public static String settingA2;
    public static String settingA3;
    public static String settingB;
    public static String settingB0;
    public static String settingB1;
    public static String settingB2;
    public static String settingB3;
    public static String settingC0;
    public static String settingC1;
    public static String settingC2;
    public static String settingC3;
    public static String settingD;
    public static String settingD1;
    public static String settingD2;
    /**
     * Unlike the other lists, this one is typed to Object and left null until assigned, so its
     * elements need a cast and the list needs a null check.
     */
    public static ArrayList<Object> settingD3;
    public static String settingE1;
    public static String settingE2;
    public static String settingE3;
    public static String settingF;
    public static String settingF1;
    public static String settingF2;
    public static String settingF3;
    public static String settingG;
    public static String settingG1;
    public static String settingG2;
    public static String settingG3;
    public static String settingH;
    public static String settingH0;
    public static String settingH1;
    public static String settingH2;
    public static String settingH3;
    public static String settingI;
    public static String settingI0;
    public static String settingI1;
    public static String settingI2;
    public static String settingJ;
    public static String settingJ0;
    public static String settingK;
    public static String settingK0;
    public static String settingL;
    public static String settingL0;
    public static String settingM;
    public static String settingM0;
    public static String settingN;
    public static String settingN0;
    /**
     * Left null, unlike the AdEntry lists initialized further down, so code that iterates it must
     * check for null first.
     */
    public static List<AdEntry> settingN1;
    public static String settingN2;
    /**
     * Also null by default, so the same null check applies before iterating.
     */
    public static List<AdEntry> settingO;
    public static String settingO0;
    public static String settingO1;
    public static String settingO2;
    public static String settingP;
    public static String settingP0;
    public static String settingP1;
    public static String settingP2;
    public static String settingQ;
    public static String settingQ0;
    public static String settingQ2;
    public static String settingR;
    public static String settingR1;
    public static String settingR2;
    public static String settingS;
    public static String settingS2;
    public static String settingT;
    public static String settingT2;
    public static String settingU;
    public static String settingU1;
    public static String settingU2;
    public static String settingV;
    public static String settingV1;
    public static String settingV2;
    public static String settingW;
    public static String settingW1;
    public static String settingW2;
    public static String settingX;
    public static String settingX1;
    public static String settingX2;
    public static String settingY;
    public static String settingY1;
    public static String settingY2;
    public static String settingZ;
    public static String settingZ1;
    public static String settingZ2;
    /**
     * These booleans default to false, so each reads as off until code sets it to true.
     */
    public static boolean valueA;
    public static String valueA0;
    public static String valueA3;
    public static boolean valueB;
    public static String valueB0;
    public static boolean valueC;
    public static String valueC2;
    public static boolean valueD;
    public static String valueD0;
    public static String valueD2;
    public static boolean valueE;
    public static String valueE2;
    public static String valueE3;
    public static boolean valueF;
    public static String valueF0;
    public static String valueF2;
    /**
     * Starts as an empty string instead of null, so equals or isEmpty can be called on it before
     * any value is stored.
     */
    public static String valueG = "";
    public static String valueG2;
    public static String valueH = "";
    public static String valueH0;
    public static String valueH2;
    public static String valueI = "";
    public static String valueI0;
    public static String valueI1;
    public static String valueI2;
    public static String valueI3;
    public static String valueJ = "";
    public static String valueJ0;
    public static String valueJ3;
    public static String valueK = "";
    public static String valueK0;
    public static String valueK1;
    public static String valueK3;
    public static String valueL = "";
    public static String valueL0;
    public static String valueL2;
    public static String valueM0;
    public static String valueM1;
    public static String valueM2;
    public static String valueM3;
    public static String valueN;
    public static String valueN0;
    public static String valueN1;
    public static String valueN2;
    public static String valueO0;
    public static String valueO1;
    public static String valueO2;
    public static String valueP;
    public static String valueP0;
    public static String valueP1;
    public static String valueP2;
    public static String valueQ1;
    public static String valueQ2;
    public static String valueR;
    public static String valueR1;
    public static String valueR2;
    public static String valueR3;
    public static String valueS;
    public static String valueS1;
    public static String valueS2;
    public static String valueT;
    public static String valueT1;
    public static String valueT2;
    public static String valueU;
    public static String valueU0;
    public static String valueU1;
    public static String valueV;
    public static String valueV0;
    public static String valueV2;
    public static String valueW;
    public static String valueW0;
    public static String valueW1;
    public static String valueW2;
    public static String valueX;
    public static String valueX0;
    public static String valueX2;
    public static String valueY;
    public static String valueY0;
    public static String valueY1;
    public static String valueY2;
    public static String valueZ;
    public static String valueZ0;
    public static String valueZ2;
    public static String valueZ3;
    /**
     * The AdEntry lists from here on start empty rather than null, so a loop over one runs zero
     * times until entries are added or the list is replaced.
     */
    public static List<AdEntry> valueM = new ArrayList<>();
    public static String valueO = "";
    public static String valueQ = "";
    public static List<AdEntry> settingA = new ArrayList<>();
    public static String settingC = "";
    public static String settingE = "";
    public static List<AdEntry> valueC0 = new ArrayList<>();
    public static String valueE0 = "";
    public static String valueG0 = "";
    public static List<AdEntry> valueQ0 = new ArrayList<>();
    public static String valueR0 = "";
    public static String valueS0 = "";
    /**
     * A non-empty default kept as text; a reader that needs the number must parse it, e.g.
     * Integer.parseInt gives 3.
     */
    public static String valueT0 = "3";
    public static String settingD0 = "";
    public static List<AdEntry> settingE0 = new ArrayList<>();
    public static String settingF0 = "";
    public static String settingG0 = "";
    public static String settingR0 = "";
    /**
     * Defaults to the text "0", so an empty-string check on it is false and readers compare or
     * parse it instead.
     */
    public static String settingS0 = "0";
    public static String settingT0 = "";
    public static String settingU0 = "";
    public static String settingV0 = "";
    public static String settingW0 = "";
    public static String settingX0 = "";
    public static String settingY0 = "";
    public static String settingZ0 = "";
    public static String valueA1 = "";
    public static String valueB1 = "";
    public static String valueC1 = "";
    public static String valueD1 = "";
    public static String valueE1 = "";
    public static String valueF1 = "";
    /**
     * The only list here holding ProductItem rather than AdEntry; like the others it starts empty.
     */
    public static List<ProductItem> valueG1 = new ArrayList<>();
    public static List<AdEntry> valueH1 = new ArrayList<>();
    public static String valueJ1 = "";
    public static String valueL1 = "";
    public static List<AdEntry> valueV1 = new ArrayList<>();
    public static String valueX1 = "";
    public static String valueZ1 = "";
    public static List<AdEntry> settingJ1 = new ArrayList<>();
    public static String settingK1 = "";
    public static String settingL1 = "";
    public static String settingM1 = "";
    public static List<AdEntry> settingQ1 = new ArrayList<>();
    public static String settingS1 = "";
    /**
     * Defaults to the text "1" rather than an empty string, so it reads as set until code
     * overwrites it.
     */
    public static String settingT1 = "1";
    public static String valueA2 = "";
    public static String valueB2 = "";
    public static String valueJ2 = "";
    public static String valueK2 = "";
    public static String valueU2 = "";
    public static String settingJ2 = "";
    public static String settingK2 = "";
    public static String settingL2 = "";
    public static String settingM2 = "";
    /**
     * A fixed store page address, one of the fields that holds a usable non-empty value before any
     * assignment.
     */
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=ExampleStudio";
    public static String valueC3 = "";
    public static String valueD3 = "";
    public static String valueF3 = "";
    public static String valueG3 = "";
    public static String valueH3 = "";
    public static String valueL3 = "";
    public static String valueN3 = "";
    public static String valueO3 = "";
    public static String valueP3 = "";
    public static String valueQ3 = "";
    public static String valueS3 = "";
    public static String valueT3 = "";
    public static String valueU3 = "";
    public static String valueV3 = "";
    public static String valueW3 = "";
    public static String valueX3 = "";
    public static String valueY3 = "";
    /**
     * Declared as the concrete ArrayList of ListEntry, so it can be passed where an ArrayList is
     * required; it starts empty.
     */
    public static ArrayList<ListEntry> settingI3 = new ArrayList<>();
    public static String settingJ3 = "";
    public static String settingK3 = "";
    public static String settingL3 = "";
    public static String settingM3 = "";
    public static String settingN3 = "";

    // In-memory copies of PurchaseChecker's stored plan flags; unpaid until a purchase sets one.
    public static boolean isProPurchased;
    public static boolean isWeeklyPurchased;
    public static boolean isMonthlyPurchased;
    public static boolean isQuarterlyPurchased;
    public static boolean isHalfYearPurchased;
    public static boolean isYearlyPurchased;
    // "1" skips the billing list on the splash.
    public static String skipBillingFlag = "";
    // Daily character allowance and the characters one rewarded video adds.
    public static String DAILY_CHAR_LIMIT = "1000";
    /**
     * Kept as text like the limit above, so a caller parses both: 1000 plus 200 gives 1200 after
     * one rewarded video.
     */
    public static String ETC_4 = "200";
    /**
     * An on/off switch held as the string "true"; Boolean.parseBoolean reads it as true, and any
     * text other than a case-insensitive "true" reads as false.
     */
    public static String REWARDED_VIDEO_STATUS = "true";
    /**
     * The threshold is kept as the text "0", so parse it before comparing it with a count.
     */
    public static String REWARDED_VIDEO_THRESHOLD = "0";
    // The exit prompt shows its ad only when this is "true".
    public static String EXIT_ADS_STATUS = "true";

    // True when any of the in-app purchases is active
    public static boolean isPremium(Context context) {
        // A new PurchaseChecker is made on every call, so the answer comes from what it reads at
        // that moment, not from the in-memory plan flags above.
        PurchaseChecker purchaseChecker = new PurchaseChecker(context);
        // Checks run in this order and stop at the first true. If only the first product is
        // bought, the third, fifth, second and fourth checks return false before
        // isFirstProductPurchased returns true. With none bought, all six run and the result is
        // false.
        return purchaseChecker.isThirdProductPurchased()
                || purchaseChecker.isFifthProductPurchased()
                || purchaseChecker.isSecondProductPurchased()
                || purchaseChecker.isFourthProductPurchased()
                || purchaseChecker.isFirstProductPurchased()
                || purchaseChecker.isSixthProductPurchased();
    }
}
