package app.core.translate.data.helper

import android.content.Context
import android.speech.tts.TextToSpeech
import app.prefs.PreferenceStore
import java.util.Locale

/**
 * The one TextToSpeech engine the screens speak through. It is started from the first context it
 * is handed and speaks in the stored target language at the stored voice speed.
 */
object SpeechManager {

    private var appContext: Context? = null
    private var engine: TextToSpeech? = null
    private var ready = false

    // Text asked for while the engine is still starting; it is spoken once onInit succeeds.
    private val waiting = ArrayList<Pair<String, (Boolean) -> Unit>>()

    private fun start(context: Context) {
        val app = context.applicationContext ?: context
        appContext = app
        ready = false
        var started: TextToSpeech? = null
        started = TextToSpeech(app) { status ->
            // An engine released or replaced before it finished starting is ignored.
            if (engine === started) onInit(status)
        }
        engine = started
    }

    private fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
        if (!ready) {
            // A failed engine is dropped, so the next text starts a new one.
            engine?.shutdown()
            engine = null
        }
        val queued = ArrayList(waiting)
        waiting.clear()
        for ((text, callback) in queued) {
            if (ready) say(text, callback) else callback(false)
        }
    }

    /**
     * Reports false when the engine cannot speak the stored target language or refuses the text.
     */
    private fun say(text: String, callback: (Boolean) -> Unit) {
        val tts = engine
        val context = appContext
        if (tts == null || context == null) {
            callback(false)
            return
        }
        val prefs = PreferenceStore(context)
        val language = tts.setLanguage(Locale.forLanguageTag(prefs.targetLanguageCode ?: ""))
        if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) {
            callback(false)
            return
        }
        // Voice speed: 0 slow, 1 normal, 2 fast.
        tts.setSpeechRate(
            when (prefs.speakVoiceSpeed) {
                0 -> 0.5f
                1 -> 1.0f
                else -> 1.5f
            }
        )
        callback(tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null) == TextToSpeech.SUCCESS)
    }

    /**
     * Stops what is being spoken. Handed a context before the engine has started, it starts it.
     */
    fun stop(context: Context?) {
        if (engine == null && context != null) start(context)
        waiting.clear()
        engine?.stop()
    }

    fun release() {
        waiting.clear()
        engine?.shutdown()
        engine = null
        ready = false
    }

    /**
     * Speaks text and reports whether the engine accepted it. Until some call has handed over a
     * context there is no engine, and false is reported.
     */
    fun speak(text: String, callback: (Boolean) -> Unit) {
        if (engine == null) appContext?.let { start(it) }
        when {
            engine == null -> callback(false)
            ready -> say(text, callback)
            else -> waiting.add(text to callback)
        }
    }
}
