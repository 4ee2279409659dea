/*
 * Checks the speech-recognition wrapper under Robolectric: the recognizer intent it builds, and
 * the order of the listener callbacks it relays. setUp records every callback as a string in
 * events, and onSpeechEnded also records isListening at that moment, so tests can assert that the
 * session is already closed when the end callback fires. listen starts a session, runs the main
 * looper and returns the shadow of the newest recognizer, which the tests then drive with trigger
 * calls.
 */
package app.core.main.data.language

import android.os.Bundle
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import app.prefs.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
class SpeechHelperTest {

    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private lateinit var helper: SpeechHelper

    @Before
    fun setUp() {
        helper = SpeechHelper(app)
        helper.setListener(object : SpeechHelper.Listener {
            override fun onSpeechStarted() { events += "started" }
            override fun onPartialResult(text: String?) { events += "partial $text" }
            override fun onRmsChanged(rmsdB: Float) { events += "rms $rmsdB" }
            override fun onSpeechResult(text: String?) { events += "result $text" }
            override fun onSpeechEnded() { events += "ended listening=${helper.isListening()}" }
        })
    }

    private fun listen(): ShadowSpeechRecognizer {
        helper.startListening()
        // Idling the main looper runs anything startListening posted, so the recognizer exists and
        // has its intent before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
    }

    /**
     * Builds the bundle a recognizer passes to its results callbacks, with the texts as
     * RESULTS_RECOGNITION in the order given.
     */
    private fun heard(vararg texts: String) =
        Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(*texts)) }

    @Test
    fun listensFreeFormWithPartialsInTheStoredPrimaryLanguage() {
        // The language is stored before listen so that the helper reads "fr" when it builds the
        // intent.
        PreferenceStore(app).primaryLanguageCode = "fr"
        val intent = listen().lastRecognizerIntent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, intent.action)
        assertEquals("fr", intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL))
        assertTrue(intent.getBooleanExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false))
        assertTrue(helper.isListening())
    }

    /** End of speech must not end the session: the result that follows it still arrives, then one end. */
    @Test
    fun resultsGiveTheFirstCandidateAndEndTheSessionAfterEndOfSpeech() {
        val recognizer = listen()
        recognizer.triggerOnReadyForSpeech(Bundle())
        recognizer.triggerOnRmsChanged(3f)
        // Only the first candidate reaches onPartialResult, which is why "hell" is missing from
        // the expected list.
        recognizer.triggerOnPartialResults(heard("hel", "hell"))
        // After end of speech the session must stay open, with isListening true and the recognizer
        // not destroyed, or the final results below would have nowhere to go.
        recognizer.triggerOnEndOfSpeech()
        assertTrue(helper.isListening())
        assertFalse(recognizer.isDestroyed)
        // This yields "result hello" and then "ended listening=false", so the helper clears its
        // listening state before it calls onSpeechEnded, and it destroys the recognizer once
        // results arrive.
        recognizer.triggerOnResults(heard("hello", "yellow"))
        assertEquals(listOf("started", "rms 3.0", "partial hel", "result hello", "ended listening=false"), events)
        assertTrue(recognizer.isDestroyed)
    }

    @Test
    fun anErrorEndsTheSessionWithoutAResult() {
        val recognizer = listen()
        // ERROR_NO_MATCH produces only the end callback; no result entry is recorded.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        assertEquals(listOf("ended listening=false"), events)
        assertTrue(recognizer.isDestroyed)
        assertFalse(helper.isListening())
    }
}
