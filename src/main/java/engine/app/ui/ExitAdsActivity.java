/*
 * Shows an exit prompt whose buttons close it, leave the whole task, or close it and hand off to
 * share, feedback, more-apps or rating actions. The ad area appears only when the exit-ad config
 * string is "true", the user is not premium and a network is connected.
 */
package engine.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galrifen.translator.R;

import engine.app.ads2.AdUtils;
import engine.app.adshandler.AdsManager;
import engine.app.config.AppConfig;
import engine.app.utils.AppActions;

public class ExitAdsActivity extends AppCompatActivity {

    public static boolean exitAdsFlag = false;

    public void shareAppExit(View view) {
        // Closing first means going back from the launched screen does not return to this prompt.
        finish();
        new AppActions().shareApp(this);
    }

    public void sendFeedbackExit(View view) {
        finish();
        new AppActions().sendFeedback(this);
    }

    public void appExitExit(View view) {
        // Closes this activity and the activities below it in the task that share its affinity.
        finishAffinity();
    }

    public void moreAppsExit(View view) {
        finish();
        new AppActions().showMoreApps(this);
    }

    public void rateUSExit(View view) {
        // Unlike the other handlers, rating leaves the prompt open.
        new AppActions().rateApp(this);
    }

    public void closeExitPromptExit(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_layout);
        LinearLayout linearLayout = findViewById(R.id.exit_ads_layout);
        LinearLayout exitLayout = findViewById(R.id.exit_ads);

        String exitAdsEnabled = AppConfig.EXIT_ADS_STATUS;
        // A null value, or any value other than exactly "true" (such as "TRUE"), hides the ad
        // area.
        if (exitAdsEnabled != null && exitAdsEnabled.equals("true")) {
            // The ad is added only for a non-premium user who is online.
            if (!AppConfig.isPremium(this) && AdUtils.isNetworkConnected(this)) {
                linearLayout.setVisibility(View.VISIBLE);
                // The ad goes into the inner exit_ads container, while visibility is set on the
                // outer exit_ads_layout.
                exitLayout.addView(AdsManager.getInstance().getExitType2AdView(this));
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }

    }
}
