/*
 * Checks how LanguageSelectionHelper.findSelectedPosition picks a list index for the source or
 * target side: the index of that side's stored language code in the list when it is there,
 * otherwise the side's stored position.
 */
package app.translator.core.data.repository

import app.api.translate.Language
import app.prefs.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LanguageSelectionHelperTest {

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceStore(context)
    private val list = listOf("af", "en", "fr").map { code -> Language().also { it.code = code } }
    private fun find(source: Boolean, languages: List<Language>? = list) =
        LanguageSelectionHelper().findSelectedPosition(context, source, languages)

    @Test
    fun findsTheStoredCodeOfEachSide() {
        prefs.targetLanguageCode = "fr"
        // Only the target code is set, yet the source side finds "en" at index 1, so its stored
        // code starts as "en".
        assertEquals(1, find(true))
        assertEquals(2, find(false))
    }

    @Test
    fun withoutAMatchFallsBackToTheStoredPosition() {
        // With nothing stored for the target the result is -1; the stored positions 4 and 5 below
        // come back unchecked, though the list holds three entries.
        assertEquals(-1, find(false))
        prefs.selectedTargetPosition = 4
        prefs.selectedPosition = 5
        assertEquals(4, find(false))
        assertEquals(5, find(true, null))
    }
}
