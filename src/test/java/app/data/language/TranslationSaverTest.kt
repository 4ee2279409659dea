/*
 * Checks how translations are saved under "save_trans_list": newest first, with the language names
 * passed in and the language codes read from the stored preferences at save time. It also checks
 * that updateTranslation replaces the text of one entry in place.
 */
package app.data.language

import app.prefs.PreferenceStore
import com.galrifen.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TranslationSaverTest {

    private val app = RuntimeEnvironment.getApplication()
    private fun stored() = PreferenceStore(app).getTranslationList("save_trans_list")

    @Test
    fun savesNewestFirstWithTheStoredLanguageCodes() {
        PreferenceStore(app).primaryLanguageCode = "fr"
        PreferenceStore(app).targetLanguageCode = "de"
        // On success the first value of the returned stream is true.
        assertTrue(TranslationSaver.saveTranslationAsync("bonjour", "French", "German").blockingFirst())
        TranslationSaver.saveTranslationAsync("merci", "French", "German").blockingFirst()

        val list = stored()
        assertEquals(listOf("merci", "bonjour"), list.map { it.text })
        val newest = list[0]
        // The codes come from the stored primary and target codes, not from the names passed to
        // the save.
        assertEquals(listOf("French", "fr", "German", "de"),
            listOf(newest.sourceLang, newest.sourceCode, newest.targetLang, newest.targetCode))
    }

    @Test
    fun updateReplacesTheTextInPlace() {
        listOf("a", "b", "c").forEach { TranslationSaver.saveTranslationAsync(it, "English", "Hindi").blockingFirst() }
        // The stored order is c, b, a, so position 1 is b; only its text changes, its languages
        // stay, and the saved toast is shown.
        TranslationSaver.updateTranslation("b2", 1)
        val list = stored()
        assertEquals(listOf("c", "b2", "a"), list.map { it.text })
        assertEquals("English", list[1].sourceLang)
        assertEquals(app.getString(R.string.translation_saved), ShadowToast.getTextOfLatestToast())
    }
}
