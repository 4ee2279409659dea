/*
 * Drives the dashboard on the main screen. With no saved translations it shows the empty view;
 * after six saves it lists only the five newest, latest on top; and the view-all link starts the
 * saved-list screen. setUp starts the local test server before any screen is built.
 * controller.pause().resume() sends the screen through onResume again, which the test relies on to
 * refresh the list after the saves.
 */
package app.dashboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.language.TranslationSaver
import app.view.ids.ViewIds
import com.galrifen.translator.R
import com.galrifen.translator.TestSupport
import com.galrifen.translator.TestSupport.waitFor
import com.galrifen.translator.ui.activity.MainActivity
import com.galrifen.translator.ui.activity.SavedTranslationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    @Before
    fun server() { TestSupport.startServer() }

    @Test
    fun showsFiveNewestOrNoTranslationAndViewAllOpensSavedList() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val empty = activity.findViewById<View>(ViewIds.no_translation)
        // Loading is asynchronous, so waitFor polls until the empty view appears.
        waitFor { empty.visibility == View.VISIBLE }

        (1..6).forEach { TranslationSaver.saveTranslationAsync("text $it", "English", "Hindi").blockingFirst() }
        controller.pause().resume()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_saved_translation)
        // Six items were saved but five rows are expected, and the first child holds "text 6", the
        // last one saved.
        waitFor { rv.adapter?.itemCount == 5 && rv.childCount > 0 }
        assertEquals(View.GONE, empty.visibility)
        assertEquals("text 6", rv.getChildAt(0).findViewById<TextView>(R.id.tv_saved_text_title).text.toString())

        activity.findViewById<View>(ViewIds.txt_view_all).performClick()
        // Only the started intent is checked; Robolectric records it and does not open the next
        // screen.
        assertEquals(SavedTranslationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
