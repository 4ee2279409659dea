/*
 * Gives the user a way to earn more translation characters by watching rewarded video ads.
 * onCreate reads the requested count from the "Char" extra and shows the remaining count stored in
 * PreferenceStore. A click on the watch row or button asks AdsManager for a rewarded video. Each
 * earned reward adds ETC_4 to the stored daily limit and to bonusChars, then finishWithResult
 * either closes the screen or keeps it open while the request is still unmet. A failed ad opens a
 * retry dialog that loops back into showRewardedAd. The pro button hands off to the billing list
 * instead.
 */
package com.galrifen.translator.engine.rewardedvideo

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.gms.ads.rewarded.RewardItem
import com.galrifen.translator.R

import app.view.ids.ViewIds
import app.prefs.PreferenceStore

import engine.app.adshandler.AdsManager
import engine.app.inapp.BillingListActivity
import engine.app.listener.RewardedListener
import engine.app.config.AppConfig
import engine.app.ads2.AdUtils

class RewardedVideoActivity : Activity(), View.OnClickListener {
    /**
     * Created in onCreate; the `!!` reads in finishWithResult and onClick throw if they run before
     * that.
     */
    private var limitManager: PreferenceStore? = null
    /**
     * Character count the caller asks for through the "Char" extra, 0 when it is absent; with 0, a
     * reward closes the screen whenever chars is zero or more.
     */
    private var charLimit = 0
    /**
     * Gates the watch button: while false, a click only shows the loading toast. It starts true,
     * becomes false after a reward, and the listener's onAdLoaded sets it back to true.
     */
    private var adsLoaded = true
    /**
     * Sum of ETC_4 over every reward earned while this screen is open, returned under the "Char"
     * result extra; for example ETC_4 "500" and two rewards give 1000.
     */
    private var bonusChars = 0
    /**
     * Saves chars as the new daily limit, then either stays open or closes. Example: charLimit
     * 2000, stored limit 1000, ETC_4 500 give chars 1500; since 2000 > 1500, 500 is saved as
     * charNeedToTranslate and shown, and the screen waits for another video. With charLimit 1500
     * the else branch finishes instead.
     */
    private fun finishWithResult(chars: Int) {
        limitManager?.charPerDayLimit = chars
        if (charLimit > chars) {
            // Still short of the requested characters: update the remaining count and stay open
            val limit = charLimit - limitManager?.charPerDayLimit!!
            limitManager?.charNeedToTranslate = limit
            findViewById<TextView>(ViewIds.txt_limit_character).text =
                limitManager?.charNeedToTranslate.toString()
            // The result is set even while the screen stays open, so a later cancel or back still
            // returns the bonus earned so far.
            val data = Intent()
            data.putExtra("Char", bonusChars)
            setResult(RESULT_OK, data)
        } else {
            val data = Intent()
            data.putExtra("Char", bonusChars)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    /**
     * Shown when the ad fails and cannot be dismissed by tapping outside, so the user must either
     * retry with the same chars amount or close the screen; closing keeps any result set by an
     * earlier reward.
     */
    private fun showErrorDialog(chars: Int) {
        val alert = AlertDialog.Builder(this, R.style.MyDialogTheme)
        alert.setMessage(this.getString(R.string.error_msg))
        alert.setTitle(this.getString(R.string.error_title))
        alert.setCancelable(false)
        alert.setPositiveButton(
            this.getString(R.string.retry),
            DialogInterface.OnClickListener { dialog, whichButton ->
                showRewardedAd(
                    chars
                )
            }
        )
        alert.setNegativeButton(
            this.getString(R.string.cancel),
            DialogInterface.OnClickListener { dialog, whichButton ->
                dialog.dismiss()
                finish()
            }
        )
        val alertDialog = alert.create()
        alertDialog.show()
    }

    /**
     * Only onUserEarnedReward changes the stored limit; a failure goes through showErrorDialog,
     * whose retry calls back into this method.
     */
    private fun showRewardedAd(chars: Int) {
        AdsManager.getInstance().showRewardedVideo(
            this, true, object : RewardedListener {
                override fun onAdFailed(s: String) {
                    showErrorDialog(chars)
                }

                override fun onAdLoaded() {
                    adsLoaded = true
                    findViewById<TextView>(ViewIds.btn_watch_video).background =
                        ContextCompat.getDrawable(this@RewardedVideoActivity, R.drawable.bg_watch_video)
                }

                override fun onUserEarnedReward(rewardItem: RewardItem) {
                    adsLoaded = false
                    findViewById<TextView>(ViewIds.btn_watch_video).background =
                        ContextCompat.getDrawable(this@RewardedVideoActivity, R.drawable.bg_watch_video_disable)
                    // ETC_4 is parsed again here, and a non-integer string throws
                    // NumberFormatException.
                    bonusChars = bonusChars + AppConfig.ETC_4.toInt()
                    finishWithResult(chars)
                }
            }
        )
    }

    /**
     * The four video-offer views are visible only when REWARDED_VIDEO_STATUS is exactly the string
     * "true" and the launch count has reached REWARDED_VIDEO_THRESHOLD; for example, threshold "3"
     * with 2 launches hides them.
     */
    fun updateWatchButtons() {
        if (AppConfig.REWARDED_VIDEO_STATUS == "true") {
            if (AdUtils.getLaunchCount(this) >= AdUtils.toIntValue(
                    AppConfig.REWARDED_VIDEO_THRESHOLD
                )
            ) {
                findViewById<TextView>(ViewIds.btn_watch_video).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.iv_ads_icon).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.txt_dont_sweat).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.txt_watch_video).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(ViewIds.btn_watch_video).visibility = View.GONE
                findViewById<ImageView>(ViewIds.iv_ads_icon).visibility = View.GONE
                findViewById<TextView>(ViewIds.txt_dont_sweat).visibility = View.GONE
                findViewById<TextView>(ViewIds.txt_watch_video).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(ViewIds.btn_watch_video).visibility = View.GONE
            findViewById<ImageView>(ViewIds.iv_ads_icon).visibility = View.GONE
            findViewById<TextView>(ViewIds.txt_dont_sweat).visibility = View.GONE
            findViewById<TextView>(ViewIds.txt_watch_video).visibility = View.GONE
        }
    }

    /**
     * Plays the animation at double speed; the lint Range check is suppressed for the setProgress
     * call.
     */
    @SuppressLint("Range")
    fun playLostAnimation() {
        val lottieAnimationViewLost = findViewById<LottieAnimationView>(R.id.lost_animation)
        lottieAnimationViewLost.setSpeed(2f)
        lottieAnimationViewLost.setProgress(50f)
        lottieAnimationViewLost.addAnimatorUpdateListener {
        }
        lottieAnimationViewLost.setRepeatMode((LottieDrawable.RESTART))
        lottieAnimationViewLost.playAnimation()
    }

    /**
     * The watch row and its button both start an ad for chars, which is ETC_4 plus the stored
     * daily limit. The pro button opens the billing list and closes this screen so it does not
     * stay underneath.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.rl_watch_video || v?.id == R.id.btn_watch_video) {
            if (!adsLoaded) {
                Toast.makeText(
                    this,
                    this.getResources().getString(R.string.ads_loading),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                val chars = AppConfig.ETC_4.toInt() + limitManager?.charPerDayLimit!!
                showRewardedAd(chars)
            }
        } else if (v?.id == R.id.btn_pro) {
            val intent = Intent(this, BillingListActivity::class.java)
            startActivity(intent)
            finish()
        } else if (v?.id == R.id.rl_cancel) {
            finish()
        }
    }

    /**
     * The views are set up before limitManager exists, which works because updateWatchButtons and
     * playLostAnimation read only config and views. The ETC_4 check keeps the label's default text
     * when the value is empty or null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rewarded_video_prompt)
        updateWatchButtons()
        playLostAnimation()
        limitManager = PreferenceStore(this)
        charLimit = intent.getIntExtra("Char", 0)
        findViewById<TextView>(ViewIds.txt_limit_character).text =
            limitManager?.charNeedToTranslate.toString()
        if (AppConfig.ETC_4 != "" && AppConfig.ETC_4 != null) {
            findViewById<TextView>(ViewIds.txt_watch_video).text =
                getResources().getString(R.string.watch_video_or_purchase, AppConfig.ETC_4.toInt())
        }
        findViewById<RelativeLayout>(ViewIds.rl_watch_video).setOnClickListener(this)
        findViewById<TextView>(ViewIds.btn_watch_video).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rl_cancel).setOnClickListener(this)
        findViewById<TextView>(ViewIds.btn_pro).setOnClickListener(this)
    }
}
