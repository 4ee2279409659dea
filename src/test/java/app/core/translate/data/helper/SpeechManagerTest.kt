/*
 * Checks the text-to-speech singleton: it speaks in the stored target language at a rate derived
 * from the stored speed, answers each speak call with true or false, and replaces an engine that
 * failed to start. setUp calls release so that each test begins without a leftover engine. started
 * takes the latest TextToSpeech instance and fires its init listener with the given status, which
 * completes the engine's startup by hand.
 */
package app.core.translate.data.helper

import android.os.Bundle
import android.speech.tts.TextToSpeech
import app.prefs.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SpeechManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceStore(app)
    private val answers = mutableListOf<Boolean>()

    @Before
    fun setUp() = SpeechManager.release()

    private fun started(status: Int = TextToSpeech.SUCCESS): TextToSpeech {
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(tts).onInitListener.onInit(status)
        return tts
    }

    private fun rate(tts: TextToSpeech) =
        ReflectionHelpers.getField<Bundle>(tts, "mParams").getInt(TextToSpeech.Engine.KEY_PARAM_RATE)

    @Test
    fun speaksInTheStoredTargetLanguageAtTheStoredSpeed() {
        prefs.targetLanguageCode = "fr"
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH)
        // After stop(app) the test expects an engine instance to exist, because started reads the
        // latest one next.
        SpeechManager.stop(app)
        val tts = started()
        // Speed settings 0, 1 and 2 map to rates 50, 100 and 150, that is 0.5, 1.0 and 1.5 times
        // normal, and the speed is read again on every speak call.
        for ((speed, percent) in listOf(0 to 50, 1 to 100, 2 to 150)) {
            prefs.speakVoiceSpeed = speed
            SpeechManager.speak("bonjour $speed") { answers += it }
            assertEquals(percent, rate(tts))
        }
        assertEquals(Locale.FRENCH, shadowOf(tts).currentLanguage)
        assertEquals(listOf("bonjour 0", "bonjour 1", "bonjour 2"), shadowOf(tts).spokenTextList)
        assertEquals(listOf(true, true, true), answers)

        // German was never made available, so speak answers false and nothing more is spoken; the
        // list stays at three.
        prefs.targetLanguageCode = "de"
        SpeechManager.speak("hallo") { answers += it }
        assertEquals(false, answers.last())
        assertEquals(3, shadowOf(tts).spokenTextList.size)
    }

    @Test
    fun textWaitingOnAnEngineThatFailsToStartIsRefusedAndTheNextTextStartsANewEngine() {
        ShadowTextToSpeech.addLanguageAvailability(Locale("hi"))
        SpeechManager.stop(app)
        SpeechManager.speak("first") { answers += it }
        // An init error refuses the text already waiting by answering false, and shuts the engine
        // down.
        val failed = started(TextToSpeech.ERROR)
        assertEquals(listOf(false), answers)
        assertTrue(shadowOf(failed).isShutdown)

        // The next speak must build a fresh engine rather than reuse the shut-down one, which
        // assertNotSame checks.
        SpeechManager.speak("second") { answers += it }
        val next = started()
        assertNotSame(failed, next)
        assertEquals(listOf(false, true), answers)
        assertEquals("second", shadowOf(next).lastSpokenText)
    }
}
