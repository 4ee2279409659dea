package app.data.language

import android.content.Context
import app.prefs.PreferenceStore

/**
 * Prepares the language sheet: gives the language singletons their context and reads the stored
 * selection.
 */
class LanguageSheetLoader {

    /**
     * The stored primary-language position; -1 when none has been stored.
     */
    fun getSelectedPosition(context: Context): Int? {
        return PreferenceStore(context).selectedPosition
    }

    /**
     * LanguageRepository and LanguagePrefs read the stored languages through this context. The
     * application context is kept, so no activity is held by the singletons.
     */
    fun load(context: Context) {
        LanguageRepository.setContext(context.applicationContext)
        LanguagePrefs.setContext(context.applicationContext)
    }
}
