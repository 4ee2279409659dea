/*
 * Deletes entries from the translation list stored under "save_trans_list". Each call reloads the
 * list from PreferenceStore, removes entries, then writes the whole list back.
 */
package app.data.language

import android.content.Context
import android.widget.Toast
import app.model.TranslationData
import com.galrifen.translator.R
import app.prefs.PreferenceStore

object SavedTranslations {

    private var savedList: MutableList<TranslationData> = arrayListOf()
    private lateinit var languagePrefrence: PreferenceStore

    fun deleteSelected(context: Context, items: List<TranslationData?>?) {
        languagePrefrence = PreferenceStore(context)
        savedList = languagePrefrence.getTranslationList("save_trans_list")
        if (items != null) {
            // Runs backward so each removal leaves the lower indices in place. Items must follow
            // the stored order: flags at 1 and 3 remove stored entry 3, then entry 1.
            for (index in items.indices.reversed()) {
                if (items[index]?.isFavorite == true) {
                    savedList.removeAt(index)
                }
            }
        }
        languagePrefrence.saveTranslationList(savedList, "save_trans_list")
    }

    fun deleteAt(context: Context, position: Int) {
        languagePrefrence = PreferenceStore(context)
        savedList = languagePrefrence.getTranslationList("save_trans_list")
        // Throws IndexOutOfBoundsException if position is outside the stored list, and nothing is
        // saved in that case.
        savedList.removeAt(position)
        this.languagePrefrence.saveTranslationList(savedList, "save_trans_list")
        Toast.makeText(context, context.resources.getString(R.string.translation_deleted), Toast.LENGTH_SHORT).show()
    }
}
