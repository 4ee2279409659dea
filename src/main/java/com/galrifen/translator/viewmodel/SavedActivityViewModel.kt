/*
 * Holds the saved-translations list for its screen: loadSavedList streams the list from
 * SavedTranslationsRx into savedLiveData, and selectAll and deselectAll set isFavorite on every
 * loaded entry. The list is changed in place, so those changes reach observers only when the
 * screen reads the list again.
 */
package com.galrifen.translator.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model.TranslationData
import app.data.language.SavedTranslationsRx
import app.core.translate.data.helper.TtsHelper
import com.galrifen.translator.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SavedActivityViewModel : BaseViewModel() {

    private val savedLiveData by lazy { MutableLiveData<MutableList<TranslationData>>() }
    private val allSelectedLiveData by lazy { MutableLiveData<Boolean>() }
    private var disposable: Disposable? = null

    override fun onViewStart() {
        TODO("Not yet implemented")
    }

    override fun onViewStop() {
        TODO("Not yet implemented")
    }

    override fun <T> onApiSuccess(data: T?) {
        TODO("Not yet implemented")
    }

    override fun <T> onApiError(error: T?) {
        TODO("Not yet implemented")
    }

    fun speakText(context: Context, text: String) {
        TtsHelper.speak(context, text)
    }

    fun getSavedList() = savedLiveData

    fun loadSavedList(context: Context) {
        val subscription = SavedTranslationsRx.observeSavedList(context)
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                savedLiveData.postValue(it)
            }
        // The subscription is kept by the inherited addDisposable, not by the disposable field.
        addDisposable(subscription)
    }

    fun selectAll() {
        // Requires a list to be loaded already, because with no value the !! throws. The flags are
        // set on the existing items without posting, so LiveData observers are not notified.
        for (x in savedLiveData.value?.indices!!) {
            savedLiveData.value?.get(x)?.isFavorite = true
        }
    }

    fun deselectAll() {
        for (x in savedLiveData.value?.indices!!) {
            savedLiveData.value?.get(x)?.isFavorite = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
