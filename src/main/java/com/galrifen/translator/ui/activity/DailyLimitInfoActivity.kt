/*
 * Shows a one-button notice that the daily character limit has been reached. onCreate plays the
 * info animation, formats AppConfig.DAILY_CHAR_LIMIT as a string into the daily_limit text, and
 * wires the OK button. That button is the only action and simply closes the activity.
 */
package com.galrifen.translator.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.galrifen.translator.R

import app.view.ids.ViewIds
import app.prefs.PreferenceStore

import engine.app.config.AppConfig

class DailyLimitInfoActivity : Activity(), View.OnClickListener {

    /**
     * Runs the info animation at double speed; the lint Range check is suppressed for its
     * setProgress call.
     */
    @SuppressLint("Range")
    fun playInfoAnimation() {
        val infoAnimationView = findViewById<LottieAnimationView>(R.id.info_animation)
        infoAnimationView.setSpeed(2f)
        infoAnimationView.setProgress(50f)
        infoAnimationView.addAnimatorUpdateListener {
        }
        infoAnimationView.setRepeatMode(LottieDrawable.RESTART)
        infoAnimationView.playAnimation()
    }

    override fun onClick(v: View?) {
        v?.let {
            if (it.id == R.id.btn_ok) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_limit_prompt)
        playInfoAnimation()
        val infoLimitManager = PreferenceStore(this)
        findViewById<TextView>(ViewIds.txt_limit_exceed_desc).text = this.resources.getString(R.string.daily_limit, AppConfig.DAILY_CHAR_LIMIT.toString())
        findViewById<TextView>(ViewIds.btn_ok).setOnClickListener(this)
    }
}
