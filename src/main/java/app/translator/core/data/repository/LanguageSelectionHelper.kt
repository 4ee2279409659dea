package app.translator.core.data.repository

import android.content.Context
import app.api.translate.Language
import app.prefs.PreferenceStore

class LanguageSelectionHelper {

    /**
     * Position in languages of the stored language code (the source one when selectMode, else the
     * target one). When no entry has that code, the stored position is returned, -1 if none was
     * stored.
     */
    fun findSelectedPosition(context: Context, selectMode: Boolean, languages: List<Language>?): Int {
        val prefs = PreferenceStore(context)
        val code = if (selectMode) prefs.primaryLanguageCode else prefs.targetLanguageCode
        val position = languages?.indexOfFirst { it.code == code } ?: -1
        if (position >= 0) return position
        return if (selectMode) prefs.selectedPosition else prefs.selectedTargetPosition
    }
}
