/*
 * Checks the language swap that the dashboard performs in two steps. stored reads all six stored
 * values in a fixed order: source name, source code, source position, target name, target code,
 * target position.
 */
package app.data.language

import app.prefs.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LanguagePrefsTest {

    private val prefs = PreferenceStore(RuntimeEnvironment.getApplication())

    private fun stored() = listOf(prefs.primaryLanguage, prefs.primaryLanguageCode, prefs.selectedPosition,
        prefs.targetLanguage, prefs.targetLanguageCode, prefs.selectedTargetPosition)

    /** The dashboard's swap: one call swaps names and positions, swapLanguageCodes the codes. */
    @Test
    fun swapExchangesNamesPositionsAndCodes() {
        LanguagePrefs.setSourceLanguage("French", "fr")
        LanguagePrefs.setSourceIndex(3)
        LanguagePrefs.setTargetLanguage("German", "de")
        LanguagePrefs.setTargetIndex(7)
        // After this step only the names and positions have moved, while the codes stay on their
        // old sides ("fr" with German), so callers must also call swapLanguageCodes.
        LanguagePrefs.swapLanguageNamesAndPositions()
        assertEquals(listOf("German", "fr", 7, "French", "de", 3), stored())
        LanguagePrefs.swapLanguageCodes()
        assertEquals(listOf("German", "de", 7, "French", "fr", 3), stored())
        // Each observe stream emits the current stored name first, so blockingFirst reads the
        // swapped values.
        assertEquals("German", LanguagePrefs.observeSourceLang().blockingFirst())
        assertEquals("French", LanguagePrefs.observeTargetLang().blockingFirst())
    }
}
