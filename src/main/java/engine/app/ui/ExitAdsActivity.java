package engine.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.e_2;

import c.a.a.d_2;

import engine.app.adshandler.c_2;
import engine.app.j.q;

public class ExitAdsActivity extends e_2 {

    public static boolean exitAdsFlag = false;

    public void shareAppExit(View view) {
        // finish() only schedules closing, so this activity still serves as the context below.
        finish();
        new q().x(this);
    }

    public void sendFeedbackExit(View view) {
        finish();
        new q().r(this);
    }

    public void appExitExit(View view) {
        // Closes this prompt and the activities below it in the task that share its affinity.
        finishAffinity();
    }

    public void moreAppsExit(View view) {
        finish();
        new q().o(this);
    }

    public void rateUSExit(View view) {
        new engine.app.adshandler.e_2().e(true, this);
    }

    public void closeExitPromptExit(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(c.a.a.e_2.exit_layout);
        LinearLayout linearLayout = (LinearLayout) findViewById(d_2.exit_ads_layout);
        LinearLayout exitLayout = (LinearLayout) findViewById(d_2.exit_ads);

        String exitAdsEnabled = engine.app.i.a.q.h1;
        // A null setting or any value other than "true" keeps the ad container hidden.
        if (exitAdsEnabled != null && exitAdsEnabled.equals("true")) {
            // The ad is added only when a(this) is false and m(this) is true.
            if (!engine.app.i.a.q.a(this) && q.m(this)) {
                linearLayout.setVisibility(View.VISIBLE);
                exitLayout.addView(c_2.z().x(this));
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }

    }
}
