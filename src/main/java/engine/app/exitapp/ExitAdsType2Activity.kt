/*
 * Shows an exit prompt as an expanded, cancelable bottom sheet dialog, and fills its ad container
 * according to an exit type read from the launching intent. The dialog is kept in a field so the
 * No button, the dismiss listener and appExitExit all act on the same sheet. Any dismissal
 * finishes this activity, while appExitExit also closes the rest of the task's activities with the
 * same affinity.
 */
package engine.app.exitapp

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import com.galrifen.translator.R

import engine.app.adshandler.AdsManager
import engine.app.analytics.AnalyticsConstants

class ExitAdsType2Activity : AppCompatActivity() {
    private var exitType: String? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is absent, exitType stays null and no ad view is added below.
        intent?.let { exitType = it.getStringExtra(AnalyticsConstants.exitTypeExtraKey()) }

        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogNew).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.exit_layout_type2)
            setCancelable(true)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Showing is skipped while finishing, and a bad window token is only logged, so setup
        // still continues.
        if (!isFinishing) {
            try { bottomSheetDialog?.show() } catch (ex: WindowManager.BadTokenException) {
                ex.printStackTrace()
            }
        }

        // These lookups run only after setContentView, and each yields null if the id is not in
        // the sheet's layout.
        val nativeAds = bottomSheetDialog?.findViewById<LinearLayout>(R.id.native_ads)
        val exitBtnNo = bottomSheetDialog?.findViewById<TextView>(R.id.exit_btn_no)

        // Only these two exact values add an ad view; any other value or null leaves the container
        // empty.
        when (exitType) {
            "exit_type_2" -> nativeAds?.addView(AdsManager.getInstance().getExitType2AdView(this))
            "exit_type_3" -> nativeAds?.addView(AdsManager.getInstance().getExitType3AdView(this))
        }

        exitBtnNo?.setOnClickListener { bottomSheetDialog?.dismiss() }
        // Since the sheet is cancelable, back presses and outside taps also reach this listener
        // and end the activity.
        bottomSheetDialog?.setOnDismissListener { finish() }
    }

    fun appExitExit(view: View) {
        bottomSheetDialog?.dismiss()
        // Dismissing first fires the dismiss listener's finish, and finishAffinity then ends the
        // remaining activities of this affinity.
        finishAffinity()
    }
}
