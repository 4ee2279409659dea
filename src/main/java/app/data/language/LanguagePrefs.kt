package app.data.language

import android.content.Context
import app.api.translate.Language
import app.prefs.PreferenceStore
import io.reactivex.Observable

/**
 * implements Singleton pattern using the default Kotlin object declaration
 * provides access to the selected language from viewModels using observables,
 * Observables are commonly used in RXJAVA to implement reactive programming
 */
object LanguagePrefs {

    /**
     * Rebuilt from the context on every access. Until setContext is called, setters do nothing and
     * getters return null.
     */
    private lateinit var languagePrefs: PreferenceStore

    // -------------------------------------RXJAVA--------------------------------------------------

    /**
     * Create a backing property 'languagesList' of a specific type
     * which will not be visible to outside objects
     */
    private val languagesList = mutableListOf<Language>()

    // -------------------------------------ANDROID-------------------------------------------------

    private var context: Context? = null

    /*Context used to create the preference store
    * when reading or updating the selected languages and indexes */

    fun setContext(context: Context) {
        this.context  = context
    }

    fun setSourceIndex(index: Int) {
        context?.let {
            languagePrefs = PreferenceStore(it)

            languagePrefs.selectedPosition = index
        }
    }

    fun setTargetIndex(index: Int) {
        context?.let {
            languagePrefs = PreferenceStore(it)

            languagePrefs.selectedTargetPosition = index
        }
    }

    private fun getSourceLang(): String? {

        var sourceLang: String? = null

        context?.let {
            languagePrefs = PreferenceStore(it)

            // toString() turns a stored null into "null", so once a context is set this never
            // returns null.
            sourceLang = languagePrefs.primaryLanguage.toString()
        }

        return sourceLang
    }

    private fun getTargetLang(): String? {

        var targetLang: String? = null

        context?.let {
            languagePrefs = PreferenceStore(it)

            targetLang = languagePrefs.targetLanguage.toString()
        }

        return targetLang
    }

    /**
     * Swaps source and target names and positions, e.g. source 3 and target 7 become source 7 and
     * target 3.
     */
    fun swapLanguageNamesAndPositions() {

        context?.let {

            languagePrefs = PreferenceStore(it)

            val tempStoredString = languagePrefs.primaryLanguage.toString()

            languagePrefs.primaryLanguage = languagePrefs.targetLanguage.toString()

            languagePrefs.targetLanguage = tempStoredString

            // Both positions are read before either write, otherwise the second write would copy
            // the value just written.
            val tempStoredPosition = languagePrefs.selectedPosition

            val tempStoredTargetPosition = languagePrefs.selectedTargetPosition

            languagePrefs.selectedPosition = tempStoredTargetPosition

            languagePrefs.selectedTargetPosition = tempStoredPosition
        }
    }

    /**
     * Swaps only the language codes. Names and positions are swapped by
     * swapLanguageNamesAndPositions, so a full swap needs both.
     */
    fun swapLanguageCodes() {

        context?.let {

            languagePrefs = PreferenceStore(it)

            // Held in a temporary so the source code is not lost when it is overwritten.
            val tempStoredString = languagePrefs.primaryLanguageCode.toString()

            languagePrefs.primaryLanguageCode = languagePrefs.targetLanguageCode.toString()

            languagePrefs.targetLanguageCode = tempStoredString

        }
    }

    /*  This function creates an Observable for the source language. It uses Observable.fromCallable {}
    * to read the source language from the stored preferences and returns the result */
    fun observeSourceLang(): Observable<String?> {
        // Runs on subscription, on the subscribing scheduler. Without a context the callable
        // returns null, which RxJava 2 reports as an error instead of emitting it.
        return Observable.fromCallable {
            getSourceLang()
        }
    }

    /*  This function creates an Observable for the target language. It uses Observable.fromCallable {}
    * to read the target language from the stored preferences and returns the result */
    fun observeTargetLang(): Observable<String?> {
        return Observable.fromCallable {
            getTargetLang()
        }
    }

    /**
     * Sets the source name and code together.
     */
    fun setSourceLanguage(languageName: String?,
      languageCode: String?
    ) {
        context?.let {

            languagePrefs = PreferenceStore(it)

            languagePrefs.primaryLanguage = languageName

            languagePrefs.primaryLanguageCode = languageCode
        }
    }

    /**
     * Sets the target name and code together.
     */
    fun setTargetLanguage(languageName: String?,
       languageCode: String?
    ) {
        context?.let {
            languagePrefs = PreferenceStore(it)

            languagePrefs.targetLanguage = languageName

            languagePrefs.targetLanguageCode = languageCode
        }
    }
}
