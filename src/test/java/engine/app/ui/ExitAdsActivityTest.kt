/*
 * Clicks each button of ExitAdsActivity under Robolectric and checks the intent it starts and
 * whether the screen finishes. Each press opens a fresh activity, walks the window's view tree to
 * find the button by its visible label, clicks it and takes the next started intent from the
 * shadow activity.
 */
package engine.app.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.galrifen.translator.R
import engine.app.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExitAdsActivityTest {

    private fun open() = Robolectric.buildActivity(ExitAdsActivity::class.java).setup().get()

    /**
     * Depth-first search that returns a TextView whose text equals label, otherwise searches the
     * children in order and keeps the first match; it returns null when nothing matches.
     */
    private fun View.find(label: String): View? = if (this is TextView && text.toString() == label) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(label) } }

    /** Clicks the button with [label] on a fresh prompt; returns the prompt and what it started. */
    private fun press(label: String): Pair<ExitAdsActivity, Intent?> {
        val a = open()
        // The !! fails the test if no view carries the label.
        a.window.decorView.find(label)!!.performClick()
        return a to shadowOf(a).nextStartedActivity
    }

    @Test
    fun eachButtonDoesWhatItsNameSays() {
        val store = "https://play.google.com/store/apps/details?id=com.galrifen.translator"
        val prompt = open()
        // The ad area is visible and holds exactly one ad view.
        assertEquals(View.VISIBLE, prompt.findViewById<View>(R.id.exit_ads_layout).visibility)
        assertEquals(1, prompt.findViewById<LinearLayout>(R.id.exit_ads).childCount)

        // Share goes through a chooser that wraps a send intent carrying the app's store page as
        // text, and the prompt then finishes.
        val (shared, chooser) = press("Share app")
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(store, send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(shared.isFinishing)

        // Feedback starts a mailto intent whose data holds no address.
        val (_, mail) = press("Send feedback")
        assertEquals(Intent.ACTION_SENDTO, mail!!.action)
        assertEquals("mailto:", mail.dataString)

        val (_, more) = press("More apps")
        assertEquals(AppConfig.developerUrl, more!!.dataString)

        // Rating opens the store listing but leaves the prompt open.
        val (rated, rate) = press("Rate us")
        assertEquals("market://details?id=com.galrifen.translator", rate!!.dataString)
        assertFalse(rated.isFinishing)

        // Cancel finishes without starting anything, and Exit also finishes.
        val (closed, nothing) = press("Cancel")
        assertTrue(closed.isFinishing && nothing == null)
        val (exited, _) = press("Exit")
        assertTrue(exited.isFinishing)
    }
}
