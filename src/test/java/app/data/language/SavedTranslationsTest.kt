/*
 * Checks deleting saved translations from the list stored under "save_trans_list". save stores
 * items one at a time, newest first, so saving a to e stores e, d, c, b, a. store builds a new
 * PreferenceStore on each use, so every read sees what was written last.
 */
package app.data.language

import app.prefs.PreferenceStore
import com.galrifen.translator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SavedTranslationsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val store get() = PreferenceStore(app)
    private fun texts() = store.getTranslationList("save_trans_list").map { it.text }

    private fun save(vararg texts: String) =
        texts.forEach { TranslationSaver.saveTranslationAsync(it, "English", "Hindi").blockingFirst() }

    @Test
    fun saveListRemovesTheFlaggedIndexesOfTheStoredList() {
        save("a", "b", "c", "d", "e")
        val items = store.getTranslationList("save_trans_list").toMutableList<Any?>()
        // Indexes 0, 2 and 4 of e, d, c, b, a hold e, c and a, and isFavorite marks them for
        // deletion. The null at index 1 is not flagged, so d is kept, and d and b remain.
        listOf(0, 2, 4).forEach { (items[it] as app.model.TranslationData).isFavorite = true }
        items[1] = null
        @Suppress("UNCHECKED_CAST")
        SavedTranslations.deleteSelected(app, items as List<app.model.TranslationData?>)
        assertEquals(listOf("d", "b"), texts())

        // A null list leaves the stored list unchanged.
        SavedTranslations.deleteSelected(app, null)
        assertEquals(listOf("d", "b"), texts())
    }

    @Test
    fun deleteAtRemovesOnePositionAndSaysSo() {
        save("a", "b", "c")
        // The stored order is c, b, a, so position 1 is b; removing it leaves c, a and shows the
        // deleted toast.
        SavedTranslations.deleteAt(app, 1)
        assertEquals(listOf("c", "a"), texts())
        assertEquals(app.getString(R.string.translation_deleted), ShadowToast.getTextOfLatestToast())
    }
}
