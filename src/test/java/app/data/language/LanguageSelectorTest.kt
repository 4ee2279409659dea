/*
 * Checks how a fetched language list is stored: sorted by name, with the source position set to
 * the first entry named exactly English unless a position was already saved. languages builds
 * entries whose code is the first two letters of the name.
 */
package app.data.language

import app.api.translate.Language
import app.prefs.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LanguageSelectorTest {

    private val prefs = PreferenceStore(RuntimeEnvironment.getApplication())

    private fun languages(vararg names: String) = names.map { name -> Language().also { it.name = name; it.code = name.take(2) } }

    @Test
    fun storesTheListSortedByNameWithTheFirstEnglishAsSource() {
        LanguageSelector.storeLanguages(languages("French", "Old English", "English", "Afrikaans"))
        // "Old English" sorts after French and does not count as English, while "English" lands at
        // index 1, hence the stored position 1.
        assertEquals(listOf("Afrikaans", "English", "French", "Old English"), prefs.getLanguagesList().map { it.name })
        assertEquals(1, prefs.selectedPosition)
    }

    @Test
    fun aSavedSourcePositionIsKept() {
        // A saved position wins over the English lookup, even when it is 0.
        prefs.selectedPosition = 0
        LanguageSelector.storeLanguages(languages("English", "Afrikaans"))
        assertEquals(0, prefs.selectedPosition)
    }

    @Test
    fun anEntryWithoutANameDoesNotStopTheEnglishLookup() {
        // A Language with no name must not break the sort or the match; English still ends at
        // position 1, so the nameless entry sorts first.
        LanguageSelector.storeLanguages(listOf(Language()) + languages("English"))
        assertEquals(1, prefs.selectedPosition)
    }
}
