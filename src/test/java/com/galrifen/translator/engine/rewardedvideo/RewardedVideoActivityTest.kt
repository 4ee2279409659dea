/*
 * Drives RewardedVideoActivity, the prompt started with the characters a translation needs in the
 * "Char" extra. Watching a granted rewarded ad adds 200 characters to the stored daily limit and
 * puts 200 in the result's "Char" extra; the prompt finishes only when the reward covers the
 * shortfall, otherwise it stays open showing what is still missing. Without an ad it offers a
 * retry-or-cancel dialog, and its pro and cancel controls close it.
 */
package com.galrifen.translator.engine.rewardedvideo

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.prefs.PreferenceStore
import com.galrifen.translator.R
import com.galrifen.translator.TestSupport
import com.galrifen.translator.ui.activity.TranslationActivity
import com.google.android.gms.ads.rewarded.RewardItem
import engine.app.adshandler.AdsManager
import engine.app.inapp.BillingListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RewardedVideoActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new PreferenceStore on each read, so every check sees the values as stored at that moment.
     */
    private val prefs get() = PreferenceStore(app)

    @Before
    fun setUp() {
        TestSupport.startServer()
        prefs.translateDay = System.currentTimeMillis()
    }

    private fun prompt(chars: Int) = Robolectric.buildActivity(
        RewardedVideoActivity::class.java,
        Intent(app, RewardedVideoActivity::class.java).putExtra("Char", chars)
    ).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun watchingVideoAddsCharactersAndReturnsThemToTranslation() {
        prefs.charPerDayLimit = 3
        AdsManager.getInstance().grantRewardedAd(object : RewardItem {})
        val translation = Robolectric.buildActivity(TranslationActivity::class.java).setup().get()
        translation.findViewById<EditText>(R.id.input_text).setText("hello")
        translation.findViewById<View>(R.id.translate_text).performClick()
        val request = shadowOf(translation).nextStartedActivityForResult
        assertEquals(RewardedVideoActivity::class.java.name, request.intent.component?.className)
        // The five characters of "hello" go out in full, not the shortfall of 2 over the limit of
        // 3.
        assertEquals(5, request.intent.getIntExtra("Char", 0))

        val prompt = Robolectric.buildActivity(RewardedVideoActivity::class.java, request.intent).setup().get()
        // The prompt shows the shortfall itself: 5 needed minus the limit of 3 gives 2.
        assertEquals("2", prompt.text(R.id.txt_limit_character))
        prompt.findViewById<View>(R.id.btn_watch_video).performClick()
        idle()
        assertTrue(prompt.isFinishing)
        // 3 + 200 = 203 is stored, while the result carries only the 200 added.
        assertEquals(203, prefs.charPerDayLimit)
        assertEquals(Activity.RESULT_OK, shadowOf(prompt).resultCode)
        val result = shadowOf(prompt).resultIntent
        assertEquals(200, result.getIntExtra("Char", 0))

        // The translation screen takes the result, shows the new limit and opens a dialog naming
        // the 200 characters gained.
        shadowOf(translation).receiveResult(request.intent, Activity.RESULT_OK, result)
        assertEquals("203", translation.text(R.id.txt_limit))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.rewards_charaters, 200), dialog.findViewById<TextView>(R.id.tv_subtitle).text.toString())
    }

    @Test
    fun rewardShortOfNeedKeepsPromptOpenWithRemainingCount() {
        prefs.charPerDayLimit = 0
        prefs.charNeedToTranslate = 1000
        val prompt = prompt(1000)
        AdsManager.getInstance().grantRewardedAd(object : RewardItem {})
        prompt.findViewById<View>(R.id.btn_watch_video).performClick()
        idle()
        assertFalse(prompt.isFinishing)
        // 1000 needed minus the 200 gained leaves 800, so the prompt stays open, yet its result
        // intent is already set with 200.
        assertEquals("800", prompt.text(R.id.txt_limit_character))
        assertEquals(200, prefs.charPerDayLimit)
        assertEquals(200, shadowOf(prompt).resultIntent.getIntExtra("Char", 0))
    }

    @Test
    fun noAdShowsRetryOrCancelDialog() {
        val prompt = prompt(10)
        // The row, not the button, starts the watch here, and no reward was granted in this test.
        prompt.findViewById<View>(R.id.rl_watch_video).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(app.getString(R.string.error_msg), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(prompt.isFinishing)
        // Cancel finishes the prompt without adding characters.
        assertEquals(0, prefs.charPerDayLimit)
    }

    @Test
    fun goProOpensPlansAndCancelCloses() {
        val prompt = prompt(10)
        prompt.findViewById<View>(R.id.btn_pro).performClick()
        assertEquals(BillingListActivity::class.java.name, shadowOf(prompt).nextStartedActivity.component?.className)
        assertTrue(prompt.isFinishing)

        val other = prompt(10)
        other.findViewById<View>(R.id.rl_cancel).performClick()
        assertTrue(other.isFinishing)
        // Cancel opens nothing, unlike the pro button, which opens the plans list before
        // finishing.
        assertEquals(null, shadowOf(other).nextStartedActivity)
    }
}
