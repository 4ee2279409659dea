/*
 * Checks the saved-translations screen under Robolectric. Translations are first written through
 * TranslationSaver, then the activity is built and its RecyclerView, empty-state view and
 * selection bar are inspected. The helpers are meant to run in a fixed order: save, then open,
 * then the row, text and stored reads. open waits until the adapter holds the expected count and
 * at least one row is laid out, because rows appear only after the list has loaded. One test
 * covers the empty state and newest-first order; the other covers long-press selection, select
 * all, clearing, and confirmed deletion, checked in both the stored list and the shown rows.
 */
package com.galrifen.translator.ui.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.language.TranslationSaver
import app.prefs.PreferenceStore
import app.view.ids.ViewIds
import com.galrifen.translator.R
import com.galrifen.translator.TestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SavedTranslationActivityTest {

    /**
     * blockingFirst finishes each save before the next begins, so the stored order follows the
     * argument order; saving "a" to "g" leaves "g", the newest, at adapter position 0.
     */
    private fun save(vararg texts: String) =
        texts.forEach { TranslationSaver.saveTranslationAsync(it, "English", "Hindi").blockingFirst() }

    private fun open(rows: Int): SavedTranslationActivity {
        val activity = Robolectric.buildActivity(SavedTranslationActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_saved_recyclerview)
        // Both conditions are needed: the count proves loading ended, and childCount > 0 proves
        // layout ran, without which findViewHolderForAdapterPosition returns null.
        waitFor { rv.adapter?.itemCount == rows && rv.childCount > 0 }
        return activity
    }

    /**
     * The !! throws if the row at i has no bound holder, so callers scroll or wait before reading
     * far positions.
     */
    private fun row(a: Activity, i: Int, id: Int) =
        a.findViewById<RecyclerView>(R.id.rv_saved_recyclerview).findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Reads the texts straight from the "save_trans_list" preference, independent of what the list
     * displays.
     */
    private fun stored(a: Activity) = PreferenceStore(a).getTranslationList("save_trans_list").map { it.text }

    @Test
    fun listsEverySavedTranslationWithItsLanguagesOrTheEmptyState() {
        val empty = Robolectric.buildActivity(SavedTranslationActivity::class.java).setup().get()
        // The loader is hidden only once loading ends, so the empty-state visibility is checked
        // after that point.
        waitFor { empty.findViewById<View>(ViewIds.pb_saved_activity_loader).visibility == View.GONE }
        assertEquals(View.VISIBLE, empty.findViewById<View>(ViewIds.no_translation).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.rv_saved_recyclerview).visibility)

        save("a", "b", "c", "d", "e", "f", "g")
        val activity = open(7)
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.no_translation).visibility)
        assertEquals(listOf("g", "English", "Hindi"),
            listOf(row(activity, 0, R.id.tv_saved_text_title), row(activity, 0, R.id.tv_saved_text_lang), row(activity, 0, R.id.tv_saved_text_target_lang)))
        val rv = activity.findViewById<RecyclerView>(R.id.rv_saved_recyclerview)
        // Position 6 holds the oldest entry, "a", and may lie off-screen, so the list is scrolled
        // and its holder awaited.
        rv.scrollToPosition(6)
        waitFor { rv.findViewHolderForAdapterPosition(6) != null }
        assertEquals("a", row(activity, 6, R.id.tv_saved_text_title))
    }

    @Test
    fun longPressSelectsSelectAllAndDeleteRemovesTheSelectedRows() {
        save("a", "b", "c", "d")
        val activity = open(4)
        val rv = activity.findViewById<RecyclerView>(R.id.rv_saved_recyclerview)
        val selected = activity.getString(R.string.selected)

        // With nothing selected, delete shows a toast rather than the confirmation dialog.
        activity.findViewById<View>(ViewIds.iv_save_activity_delete).performClick()
        assertEquals(activity.getString(R.string.please_select_item), ShadowToast.getTextOfLatestToast())

        // A long press on row 1 enters selection mode with that row as the only one counted.
        rv.getChildAt(1).performLongClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.rl_bottom_layout).visibility)
        assertEquals("$selected 1", text(activity, ViewIds.tv_selected))

        // Clicking iv_save_activity_unselection selects all four rows and flips the label to
        // unselect_all; iv_save_activity_selection then clears them to 0.
        activity.findViewById<View>(ViewIds.iv_save_activity_unselection).performClick()
        assertEquals("$selected 4", text(activity, ViewIds.tv_selected))
        assertEquals(activity.getString(R.string.unselect_all), text(activity, ViewIds.tv_all_selction))
        activity.findViewById<View>(ViewIds.iv_save_activity_selection).performClick()
        assertEquals("$selected 0", text(activity, ViewIds.tv_selected))
        assertEquals(activity.getString(R.string.select_all), text(activity, ViewIds.tv_all_selction))

        waitFor { rv.childCount == 4 }
        // The rows show "d","c","b","a", so children 0 and 2 select "d" and "b"; deleting them
        // leaves "c" then "a".
        rv.getChildAt(0).performClick()
        rv.getChildAt(2).performClick()
        assertEquals("$selected 2", text(activity, ViewIds.tv_selected))
        activity.findViewById<View>(ViewIds.iv_save_activity_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive).performClick()

        // Checked with no wait, so the test expects the preference write to finish within the
        // dialog click.
        assertEquals(listOf("c", "a"), stored(activity))
        // The list reloads separately, so the test waits for both the count and the laid-out
        // children to drop to 2.
        waitFor { rv.adapter?.itemCount == 2 && rv.childCount == 2 }
        assertEquals("c", row(activity, 0, R.id.tv_saved_text_title))
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.rl_bottom_layout).visibility)
    }
}
