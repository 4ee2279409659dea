/*
 * Launch screen that decides when and where to leave. It starts the launch ads and a banner, then
 * navigates once two things have happened, whichever comes last: the launch ad has finished or
 * failed, and 1.5 s have passed since the banner loaded or failed. On a first launch it reveals a
 * button instead, which opens the billing screen unless billing is skipped or the user is premium.
 * A 10 s timer covers each path: it navigates on later launches and shows the button on the first.
 * The navigated flag lets these timers and callbacks start at most one next screen.
 */
package com.galrifen.translator.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.galrifen.translator.R;
import com.galrifen.translator.engine.TransLaunchExtras;
import com.galrifen.translator.engine.TransLaunchFullAdsActivity;
import com.galrifen.translator.viewmodel.SplashViewModel;

import engine.app.adshandler.AdsManager;
import engine.app.ads2.AdUtils;
import engine.app.config.AppConfig;
import engine.app.fcm.FcmPreferences;
import engine.app.listener.AdFinishListener;
import engine.app.listener.BannerAdListener;
import engine.app.inapp.BillingListActivity;

import ads.layout.AdContainer;
import app.prefs.PreferenceStore;

import java.sql.DriverManager;

public class SplashActivity extends AppCompatActivity implements BannerAdListener {

    private boolean observerReady = false;
    Button letsGoButton;
    private PreferenceStore preferences;
    private SplashViewModel viewModel;
    private FcmPreferences fcmHelper;
    /**
     * Set by the first navigateNext call so later timers and ad callbacks cannot open a second
     * screen.
     */
    private boolean navigated = false;
    private Handler timeoutHandler;
    private Handler fallbackHandler;
    /**
     * Set 1.5 s after the banner loads or fails; both navigation and the button also need
     * adFinished.
     */
    private boolean minDelayPassed = false;
    private boolean adFinished = false;
    private boolean buttonVisible;
    private Handler buttonHandler = null;
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Only RESULT_OK continues, so a cancelled billing screen
     * leaves the splash and its button in place.
     */
    ActivityResultLauncher<Intent> billingLauncher
            = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {

                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        proceedAfterBilling();
                    }
                }
            }
    );
    private Runnable navigateRunnable = () -> {
        navigateNext();
    };
    private Runnable showButtonRunnable = new Runnable() {
        @Override
        public void run() {
            // Fallback reveal: shows the button unless both readiness flags are set and the first
            // launch has already been cleared. It is only scheduled on a first launch.
            if (fcmHelper.isFirstLaunch() || !adFinished || !minDelayPassed) {
                buttonVisible = true;
                letsGoButton.setVisibility(View.VISIBLE);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Toast.makeText(this,"ᴡ ᴡ ᴡ . ғ ᴀ ʀ s ʀ ᴏ ɪ ᴅ . ᴄ ᴏ ᴍ",Toast.LENGTH_LONG).show();

        super.onCreate(savedInstanceState);

        // A splash that is not the root of its task closes at once, without starting ads or
        // navigation.
        if (!isTaskRoot()) {
            finish();
            return;
        }



        setContentView(R.layout.activity_splash);

        preferences = new PreferenceStore(this);

        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);

        // Data is requested only when the stored hit time is earlier than now, and the stored time
        // is moved to now first.
        if (System.currentTimeMillis() > this.preferences.getApiHitTime()) {
            this.preferences.setApiHitTime(System.currentTimeMillis());
            this.viewModel.requestData();
        }

        observeViewModel();
        navigated = false;
        ImageView splashGif = findViewById(R.id.imageView);
        Glide.with(this)
                .load(R.raw.splash_gif)
                .placeholder(R.drawable.app_icon)
                .into(splashGif);

        // Finish and failure are handled the same way, so a failed ad never blocks the splash.
        AdsManager.getInstance().loadLaunchAds(this, new AdFinishListener() {
            @Override
            public void onAdFinish() {
                onAdFinished();
            }

            @Override
            public void onAdFailed() {
                onAdFinished();
            }
        });


        fcmHelper = new FcmPreferences(this);

        String firstLaunchValue = fcmHelper.getFirstLaunchValue();
        // Only the exact stored string "true" counts as a first launch.
        if (firstLaunchValue.equals("true")) {
            fcmHelper.setFirstLaunch(true);
        } else {
            fcmHelper.setFirstLaunch(false);
        }
        letsGoButton = findViewById(R.id.btn_lets_go);
        letsGoButton.setOnClickListener(v -> {
            // A skip flag of "1" in any case, or premium status, bypasses the billing screen.
            if (AppConfig.skipBillingFlag.equalsIgnoreCase("1") || AppConfig.isPremium(this)) {
                proceedAfterBilling();
            } else {
                Intent intent = new Intent(this, BillingListActivity.class);
                intent.putExtra("isShowBackArrow", false);
                billingLauncher.launch(intent);
            }
        });
        if (!fcmHelper.isFirstLaunch()) {
            letsGoButton.setVisibility(View.GONE);
            // Both fields share one Handler, so cancelling through fallbackHandler removes this 10
            // s navigation. On a first launch neither is created, and the button timer takes its
            // place.
            fallbackHandler = timeoutHandler = new Handler();
            timeoutHandler.postDelayed(navigateRunnable, 10000);
        }

        LinearLayout layout_tnc = findViewById(R.id.layout_tnc);
        new AdUtils().setupTermsView(this, layout_tnc, fcmHelper.isFirstLaunch());

        LinearLayout adsbanner = findViewById(R.id.adsbanner);

        // The banner is added only for non-premium users with a network. Its loaded or failed
        // callback starts the 1.5 s delay, so without a banner minDelayPassed is never set and the
        // 10 s timers decide.
        if (AdUtils.isNetworkConnected(this)) {
            if(!AppConfig.isPremium(this)) {
                AdContainer adContainer = new AdContainer(this, this);
                adContainer.addView(AdsManager.getInstance().getBannerView(this, this));
                adsbanner.removeAllViews();
                adsbanner.addView(adContainer);
            } else {
                adsbanner.setVisibility(View.GONE);
            }
        } else {
            adsbanner.setVisibility(View.GONE);
        }

        if (fcmHelper.isFirstLaunch()) {
            scheduleButtonReveal();
        }
    }


    @Override
    public void onDestroy() {
        AdsManager.getInstance().destroyAds();
        // Pending delayed runnables are removed so they cannot navigate or touch views after
        // destruction.
        if (timeoutHandler != null) timeoutHandler.removeCallbacks(navigateRunnable);
        if (buttonHandler != null) buttonHandler.removeCallbacks(showButtonRunnable);
        super.onDestroy();
    }


    private void scheduleButtonReveal() {
        buttonHandler = new Handler(Looper.getMainLooper());
        buttonHandler.postDelayed(showButtonRunnable, 10000);
    }

    private void navigateNext() {
        if (navigated) return;
        navigated = true;
        // Later launches with a target language other than "Choose Language" go to MainActivity
        // for premium users, otherwise through the ad gate. First launches and that value go to
        // LanguageActivity, and only that branch finishes the splash here.
        if (!fcmHelper.isFirstLaunch() && !preferences.getTargetLanguage().equals("Choose Language")) {
            launchTarget(AppConfig.isPremium(this) ? MainActivity.class : TransLaunchFullAdsActivity.class);
        } else {
            launchTarget(LanguageActivity.class);
            finish();
        }
    }

    private void launchTarget(Class<?> targetActivity) {
        Intent launchIntent = getIntent();
        String clickType = launchIntent.getStringExtra("click_type");
        String clickValue = launchIntent.getStringExtra("click_value");
        // Click data is forwarded only when both extras exist. If that start throws, the error is
        // logged and a plain intent is used instead.
        if (clickType != null && clickValue != null) {
            try {
                launchWithClickData(targetActivity, clickType, clickValue);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent targetIntent = new Intent(this, targetActivity);
        // Every target receives the TransLaunchExtras key and value, which lets
        // TransLaunchFullAdsActivity show its ad and continue to MainActivity.
        startActivity(targetIntent.putExtra(TransLaunchExtras.getInstance().extraKey,
                TransLaunchExtras.getInstance().extraValue));
    }

    private void launchWithClickData(Class<?> targetActivity, String clickType, String clickValue) {
        Intent clickIntent = new Intent(this, targetActivity)
                .putExtra("click_type", clickType)
                .putExtra("click_value", clickValue);
        startActivity(clickIntent.putExtra(TransLaunchExtras.getInstance().extraKey,
                TransLaunchExtras.getInstance().extraValue));
    }


    private void observeViewModel() {
        viewModel.getLoadingLiveData().observe(this, ready -> {
            ready.booleanValue();
            // A loading update navigates only while observerReady is true.
            if (observerReady) {
                navigateNext();
            }
        });
    }

    private void proceedAfterBilling() {
        // Navigation happens before the flag is cleared, so navigateNext still sees a first launch
        // and goes to LanguageActivity. The stored "false" makes the next app start take the timer
        // path.
        navigateNext();
        fcmHelper.setFirstLaunch(false);
        fcmHelper.setFirstLaunchValue("false");
    }

    @Override
    public void onBannerFailed() {
        scheduleNavigationCheck();
    }

    @Override
    public void onBannerLoaded() {
        scheduleNavigationCheck();
    }

    private void scheduleNavigationCheck() {
        // Worked order: a banner loaded at 200 ms schedules this for 1700 ms. If the ad finished
        // at 800 ms, this run navigates. If the ad finishes at 3000 ms instead, this run only sets
        // minDelayPassed and onAdFinished navigates then.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                minDelayPassed = true;

                /////////////////////////////////////////////////// first open: show button

                if (fcmHelper.isFirstLaunch() && adFinished) {
                    letsGoButton.setVisibility(View.VISIBLE);
                    try {
                        if (buttonHandler != null) {
                            // Once the button is shown, the 10 s fallback reveal is cancelled.
                            buttonHandler.removeCallbacks(showButtonRunnable);
                        }
                    } catch (Exception e) {
                        DriverManager.println("exception splash 1 $e");
                    }

                }

                /////////////////////////////////////////////////// not first open: navigate once the ad is done
                if (!fcmHelper.isFirstLaunch() && adFinished) {
                    navigateNext();
                    try {
                        if (fallbackHandler != null) {
                            fallbackHandler.removeCallbacks(navigateRunnable);
                        }
                    } catch (Exception e) {
                        DriverManager.println("exception splash 1 $e");
                    }
                }
            }
        }, 1500);
    }

    /**
     * Called when the splash ads report finished or failed.
     */
    private void onAdFinished() {
        adFinished = true;

        /////////////////////////////////////////////////// first open: show button

        if (fcmHelper.isFirstLaunch() && minDelayPassed) {
            letsGoButton.setVisibility(View.VISIBLE);
            try {
                if (buttonHandler != null) {
                    buttonHandler.removeCallbacks(showButtonRunnable);
                }
            } catch (Exception e) {
                DriverManager.println("exception splash 1 $e");
            }
        }

        /////////////////////////////////////////////////// not first open: navigate once the delay has passed
        if (!fcmHelper.isFirstLaunch() && minDelayPassed) {
            try {
                // Navigates and drops the 10 s fallback. The null check covers a first launch
                // later cleared by billing, where fallbackHandler was never created.
                navigateAndCancelFallback();
            } catch (Exception e) {
                DriverManager.println("exception splash 1 $e");
            }

        }
    }

    private void navigateAndCancelFallback() {
        navigateNext();
        try {
            if (fallbackHandler != null) {
                fallbackHandler.removeCallbacks(navigateRunnable);
            }
        } catch (Exception e) {
            DriverManager.println("exception splash 1 $e");
        }
    }
}
