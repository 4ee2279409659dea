/*
 * Exposes the stored translation list as an RxJava Observable. fromCallable defers the
 * PreferenceStore read until subscription, so it runs on the subscriber's scheduler, and each
 * subscription reads the list again.
 */
package app.data.language

import android.content.Context
import app.model.TranslationData
import app.prefs.PreferenceStore
import io.reactivex.Observable

object SavedTranslationsRx {

    private var savedTransList: MutableList<TranslationData> = arrayListOf()
    private lateinit var languagePrefrence: PreferenceStore

    private fun loadSavedList(context: Context): MutableList<TranslationData> {
        languagePrefrence = PreferenceStore(context)
        savedTransList = languagePrefrence.getTranslationList("save_trans_list")
        return savedTransList
    }

    fun observeSavedList(context: Context): Observable<MutableList<TranslationData>> {
        return Observable.fromCallable { loadSavedList(context) }
    }
}
