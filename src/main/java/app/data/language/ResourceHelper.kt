package app.data.language

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import app.core.translate.data.helper.SpeechManager
import com.galrifen.translator.R
import engine.app.utils.AppActions
import io.reactivex.functions.Consumer

/**
 * The translation screen's speech goes through SpeechManager's engine.
 */
object ResourceHelper {

    /**
     * The rate-us prompt; its positive button opens the app's store page. This is the one member here
     * that is handed a context, so the speech engine speak uses is started here as well.
     */
    fun showRatingDialog(context: Context?) {
        context ?: return
        SpeechManager.stop(context)
        val activity = context as? Activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(R.string.app_name)
            .setMessage("Enjoying the app? Please rate us on the store.")
            .setPositiveButton("Rate us") { _, _ -> AppActions().rateApp(activity) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Stops any speech, e.g. before the microphone listens.
     */
    fun stopSpeech() {
        SpeechManager.stop(null)
    }

    /**
     * Speaks string and tells consumer whether the engine accepted it.
     */
    fun speak(string: String, consumer: Consumer<Boolean>?) {
        SpeechManager.speak(string) { consumer?.accept(it) }
    }
}
