/*
 * Keeps saved translations in a list stored in PreferenceStore under the "save_trans_list" key,
 * reloading the whole list before every save or edit. saveTranslationAsync wraps saving in an
 * RxJava Observable, so the write happens on subscription on whatever scheduler the caller picks.
 * updateTranslation writes at once and shows a toast. setContext must be called first: both paths
 * build the store from appContext, and if it was never set, reading languagePrefrence throws
 * UninitializedPropertyAccessException.
 */
package app.data.language

import android.content.Context
import android.widget.Toast
import app.model.TranslationData
import app.prefs.PreferenceStore
import com.galrifen.translator.R
import io.reactivex.Observable
import java.util.concurrent.Callable

object TranslationSaver {

    private lateinit var languagePrefrence: PreferenceStore
    private var appContext: Context? = null
    private var savedTranslations: MutableList<TranslationData> = ArrayList()
    /**
     * The new entry goes in at index 0, so the stored list runs from newest to oldest; the
     * language codes come from the store and the names from the caller.
     */
    private fun saveTranslation(targetLang: String, sourceLang: String, transResult: String): Boolean {
        if (appContext != null) {
            languagePrefrence = PreferenceStore(appContext!!)
        }
        savedTranslations.clear()
        val prefs = languagePrefrence
        savedTranslations = prefs.getTranslationList("save_trans_list")

        val translationData = TranslationData()
        translationData.targetCode = prefs.targetLanguageCode.toString()
        translationData.targetLang = targetLang
        translationData.sourceCode = prefs.primaryLanguageCode.toString()
        translationData.sourceLang = sourceLang
        translationData.text = transResult
        savedTranslations.add(0, translationData)
        prefs.saveTranslationList(savedTranslations, "save_trans_list")

        return true
    }

    fun updateTranslation(newString: String,position: Int ) {
        if (appContext != null) {
            languagePrefrence = PreferenceStore(appContext!!)
        }
        savedTranslations.clear()
        val prefs = languagePrefrence
        savedTranslations = prefs.getTranslationList("save_trans_list")

        // position indexes the freshly reloaded list; a value outside it throws
        // IndexOutOfBoundsException before anything is written.
        savedTranslations[position].text = newString
        prefs.saveTranslationList(savedTranslations, "save_trans_list")
        Toast.makeText(appContext, appContext?.resources?.getString(R.string.translation_saved), Toast.LENGTH_SHORT).show()

    }

        /**
         * fromCallable defers the save until subscription, and the result emitted is always true.
         */
        fun saveTranslationAsync(transResult: String,sourceLang: String, targetLang: String): Observable<Boolean> =
        Observable.fromCallable(Callable { saveTranslation(targetLang, sourceLang, transResult)});

    fun setContext(context: Context) {
        appContext = context
    }
}
