package app.core.translate.data.helper

import android.content.Context
import app.data.language.TextActions

object TextActionHelper {

    /**
     * Shares text as plain text through the system chooser.
     */
    fun share(context: Context, text: String) {
        TextActions.share(context, text)
    }
}
