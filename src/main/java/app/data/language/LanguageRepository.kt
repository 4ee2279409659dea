package app.data.language

import android.content.Context
import app.api.translate.Language
import app.prefs.PreferenceStore
import io.reactivex.Observable

/**
 * Provides the stored list of languages to ViewModels as an Observable,
 * without exposing how the list is stored
 */
object LanguageRepository {

    private lateinit var languagePrefs: PreferenceStore

    private var context: Context? = null

    private var languages: List<Language> = mutableListOf()

    fun setContext(ctx: Context) {
        this.context = ctx
    }

    /**
     * setContext must be called first, or languagePrefs is never initialized and the read below
     * throws.
     */
    private fun loadLanguages(): List<Language> {
        context?.let {
            languagePrefs = PreferenceStore(it)
        }
        languages = languagePrefs.getLanguagesList()
        return languages
    }

    fun getLanguagesObservable(): Observable<List<Language>> {
        // fromCallable defers the read until subscription, so each subscriber reads the current
        // list.
        return Observable.fromCallable {
            loadLanguages()
        }
    }
}
