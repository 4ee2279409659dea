package app.core.translate.data.helper

import android.content.Context

object TtsHelper {

    /**
     * Speaks text through SpeechManager's engine, which stop(context) starts on the first call.
     */
    fun speak(context: Context, text: String) {
        SpeechManager.stop(context)
        SpeechManager.speak(text) {}
    }
}
