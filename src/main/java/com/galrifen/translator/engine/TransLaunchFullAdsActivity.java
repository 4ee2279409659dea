/*
 * Gate screen that runs between the splash and the main screen. It shows a full-screen ad only
 * when three things hold: the intent's extra under TransLaunchExtras.extraKey matches extraValue
 * ignoring case, the user is not premium, and the network is connected. Every exit path ends in
 * finish. MainActivity is started only when that extra matched, and it receives click_type and
 * click_value forwarded from the incoming intent.
 */
package com.galrifen.translator.engine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.galrifen.translator.R;
import com.galrifen.translator.ui.activity.MainActivity;

import engine.app.adshandler.AdsManager;
import engine.app.config.AppConfig;
import engine.app.ads2.AdUtils;


public class TransLaunchFullAdsActivity extends AppCompatActivity {

    private TransLaunchExtras launchExtras;
    private String adsType;
    ProgressBar progressBar;

    /**
     * Starts MainActivity only for a matching extra. A null adsType (no intent or no such extra)
     * makes equalsIgnoreCase return false, so the activity just closes.
     */
    private void finishWithLaunch() {
        if (this.launchExtras.extraValue.equalsIgnoreCase(this.adsType)) {
            launchTarget(MainActivity.class);
        }
        finish();
    }

    private void startWithClickData(Class<?> targetActivity, String clickType, String clickValue) {
        startActivity(new Intent(this, targetActivity)
                .putExtra("click_type", clickType)
                .putExtra("click_value", clickValue)
        );
    }


    @Override
    public void onBackPressed() {
        finishWithLaunch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_full_ads_activity);
        this.launchExtras = TransLaunchExtras.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            this.adsType = intent.getStringExtra(this.launchExtras.extraKey);
        }
        progressBar = findViewById(R.id.progress_bar);
        // Premium users and offline devices skip the ad but still reach MainActivity when the
        // extra matches.
        if (AppConfig.isPremium(this) || !AdUtils.isNetworkConnected(this)) {
            finishWithLaunch();
            return;
        }
        if (this.launchExtras.extraValue.equalsIgnoreCase(this.adsType)) {
            AdsManager.getInstance().showFullAds(this, () -> {
                // The ad manager calls this after the full ad is done; it closes this screen and
                // opens MainActivity.
                finish();
                launchTarget(MainActivity.class);
            });
        } else {
            finishWithLaunch();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void launchTarget(Class<?> targetActivity) {
        Intent launchIntent = getIntent();
        String clickType = launchIntent.getStringExtra("click_type");
        String clickValue = launchIntent.getStringExtra("click_value");
        try {
            // Click data is forwarded only when both extras are present. If either is missing, or
            // starting with them throws, a plain intent to the same target is used.
            if (clickType != null && clickValue != null) {
                startWithClickData(targetActivity, clickType, clickValue);
            } else {
                startActivity(new Intent(TransLaunchFullAdsActivity.this, targetActivity));
            }
        } catch (Exception ex) {
            startActivity(new Intent(TransLaunchFullAdsActivity.this, targetActivity));
        }
    }
}
