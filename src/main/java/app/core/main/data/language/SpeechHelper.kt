package app.core.main.data.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import app.prefs.PreferenceStore

/**
 * Voice input through the platform SpeechRecognizer, in the stored primary language. Each
 * startListening() runs one session on a fresh recognizer, which is destroyed when the session
 * ends with a result or an error.
 */
class SpeechHelper(private val context: Context) {

    interface Listener {
        fun onSpeechStarted()
        fun onPartialResult(text: String?)
        fun onRmsChanged(rmsdB: Float)
        fun onSpeechResult(text: String?)
        fun onSpeechEnded()
    }

    private var listener: Listener? = null
    private var recognizer: SpeechRecognizer? = null
    private var listening = false

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun startListening() {
        // A session still running is dropped; its recognizer reports nothing more once destroyed.
        recognizer?.destroy()
        val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        speechRecognizer.setRecognitionListener(SessionListener(speechRecognizer))
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, PreferenceStore(context).primaryLanguageCode)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        recognizer = speechRecognizer
        listening = true
        speechRecognizer.startListening(intent)
    }

    /**
     * Stops capturing; what was heard so far still arrives as a result (or an error), which ends
     * the session.
     */
    fun stopListening() {
        recognizer?.stopListening()
    }

    fun isListening(): Boolean = listening

    /** The flag is cleared before onSpeechEnded, so the listener already sees isListening() false. */
    private fun endSession(speechRecognizer: SpeechRecognizer) {
        listening = false
        speechRecognizer.destroy()
        if (recognizer === speechRecognizer) {
            recognizer = null
        }
        listener?.onSpeechEnded()
    }

    private fun firstCandidate(results: Bundle?): String? =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()

    private inner class SessionListener(private val speechRecognizer: SpeechRecognizer) : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {
            listener?.onSpeechStarted()
        }

        override fun onBeginningOfSpeech() {
            listener?.onSpeechStarted()
        }

        override fun onRmsChanged(rmsdB: Float) {
            listener?.onRmsChanged(rmsdB)
        }

        override fun onBufferReceived(buffer: ByteArray?) {}

        override fun onEndOfSpeech() {}

        override fun onError(error: Int) {
            endSession(speechRecognizer)
        }

        override fun onResults(results: Bundle?) {
            listening = false
            listener?.onSpeechResult(firstCandidate(results))
            endSession(speechRecognizer)
        }

        override fun onPartialResults(partialResults: Bundle?) {
            listener?.onPartialResult(firstCandidate(partialResults))
        }

        override fun onEvent(eventType: Int, params: Bundle?) {}
    }
}
