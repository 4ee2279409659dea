/*
 * Opens ExitAdsType2Activity under Robolectric with the exit-type extra and checks its
 * bottom-sheet flow. The sheet must be showing with one view in native_ads, and the activity must
 * stay open until the No button is clicked. After the main looper runs the posted work, the sheet
 * is dismissed and the activity is finishing.
 */
package engine.app.exitapp

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.galrifen.translator.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import engine.app.analytics.AnalyticsConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ExitAdsType2ActivityTest {

    @Test
    fun showsItsBottomSheetAndClosesWithIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ExitAdsType2Activity::class.java)
            .putExtra(AnalyticsConstants.exitTypeExtraKey(), "exit_type_2")
        val a = Robolectric.buildActivity(ExitAdsType2Activity::class.java, intent).setup().get()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals(1, sheet.findViewById<LinearLayout>(R.id.native_ads)!!.childCount)
        assertFalse(a.isFinishing)
        sheet.findViewById<TextView>(R.id.exit_btn_no)!!.performClick()
        // Runs the work the click posted to the main looper; the dismissal and the finish are
        // checked only after this.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
        assertTrue(a.isFinishing)
    }
}
