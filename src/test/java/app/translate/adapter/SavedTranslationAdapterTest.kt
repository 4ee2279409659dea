/*
 * Checks selection in the saved-translations adapter. The listener records each report of selected
 * count and all-selected flag as a pair. The adapter is built over three items, and three rows are
 * created and bound so that clicks on their views reach the adapter's handlers.
 */
package app.translate.adapter

import android.widget.FrameLayout
import app.listener.SettingsListener
import app.model.TranslationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SavedTranslationAdapterTest {

    private val reports = mutableListOf<Pair<Int?, Boolean>>()
    private val listener = object : SettingsListener {
        override fun onValueChanged(value: String?) {}
        override fun onStateChanged(isSelectionMode: Boolean) {}
        override fun onSelected(selectedCount: Int?, selected: Boolean) { reports += selectedCount to selected }
    }
    private val app = RuntimeEnvironment.getApplication()
    private fun items(n: Int) = List(n) { i -> TranslationData().apply { text = "t$i" } }
    private val adapter = SavedTranslationAdapter(false, app, items(3), listener)
    private val rows = List(3) { i ->
        adapter.onCreateViewHolder(FrameLayout(app), 0).also { adapter.onBindViewHolder(it, i) }
    }

    @Test
    fun countsSelectionAndFlagsAllSelected() {
        // A long click enters selection mode and selects that row, and a second long click on the
        // same row deselects it, giving a count of 0.
        rows[2].itemView.performLongClick()
        assertTrue(adapter.isSelectionMode)
        assertEquals(1 to false, reports.last())
        rows[2].itemView.performLongClick()
        assertEquals(0 to false, reports.last())

        // In selection mode a plain click toggles a row, so clicking all three gives 3 with the
        // all-selected flag true.
        rows.forEach { it.itemView.performClick() }
        assertEquals(3 to true, reports.last())
        rows[0].itemView.performClick()
        assertEquals(2 to false, reports.last())
        // The selection lives in each item's isFavorite flag, and row 0 is now cleared.
        assertEquals(listOf(false, true, true), adapter.getSavedTranslations()!!.map { it!!.isFavorite })
    }

    @Test
    fun selectAllAndClearingReportTheCount() {
        adapter.selectAll()
        assertEquals(3 to true, reports.last())
        // notifySelectionChanged clears every selection and reports 0.
        adapter.notifySelectionChanged()
        assertEquals(0 to false, reports.last())
        adapter.selectAll()
        // Replacing the list drops the selection and reports 0, and the count of the four new
        // items follows.
        adapter.setSavedTranslations(items(4))
        assertEquals(0 to false, reports.last())
        assertEquals(0, adapter.selectedCount)
        assertEquals(4, adapter.itemCount)
    }
}
