/*
 * Starts the four exit-prompt actions as implicit intents from the given Activity. Each action
 * catches ActivityNotFoundException and only prints it, so on a device with no matching app
 * nothing opens and the user sees no error; rateApp is the only one that tries a second target.
 * The store address is built from the running package name, so it points at whichever app this
 * code is built into.
 */
package engine.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import engine.app.config.AppConfig;

/**
 * The exit prompt's actions: share this app, send feedback, more apps and rate us.
 */
public class AppActions {

    private static String storeUrl(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    private static String appName(Activity activity) {
        // The manifest's application label, read through the package manager; it serves as both
        // the subject and the chooser title.
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }

    public void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName(activity));
        intent.putExtra(Intent.EXTRA_TEXT, storeUrl(activity));
        try {
            // The chooser shows the user a picker of apps that accept plain text, titled with the
            // app name.
            activity.startActivity(Intent.createChooser(intent, appName(activity)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void sendFeedback(Activity activity) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps; no recipient is
        // set, so the user types one.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, appName(activity));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void showMoreApps(Activity activity) {
        try {
            // AppConfig.developerUrl is read at call time; a value that no installed app can open
            // lands in the catch.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.developerUrl)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    // Opens the store app on this app's page, or the store's web page when no store app is there.
    public void rateApp(Activity activity) {
        try {
            // Only a store app handles the market scheme; without one this throws, and the https
            // fallback below opens the same page in a browser.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl(activity))));
            } catch (ActivityNotFoundException ignored) {
                ignored.printStackTrace();
            }
        }
    }
}
