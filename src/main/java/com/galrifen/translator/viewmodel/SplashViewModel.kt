/*
 * Requests the language list and reports the outcome as a Boolean on loadingLiveData. requestData
 * hands repository.getLanguages() to the base request method. onRetrieveApiSuccess stores the
 * returned languages through LanguageSelector and posts true, while onRetrieveApiError posts
 * false.
 */
package com.galrifen.translator.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.api.translate.TranslationResponse
import app.translate.repository.TranslateRepository
import app.data.language.LanguageSelector
import com.galrifen.translator.base.BaseViewModel
import io.reactivex.disposables.Disposable

class SplashViewModel : BaseViewModel() {

    //variable delcaration
    private var repository = TranslateRepository()
    private var disposable: Disposable? = null


    // Initialize lazy live data for loading state LiveData.
    @get:JvmName("loadingLiveDataLazy")
    private val loadingLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    override fun <T> onRetrieveApiSuccess(t: T) {
        Log.e("api_call", "onResponse - onRetrieveApiSuccess " + t)
        // Nothing is posted if t is null or is not a TranslationResponse, so observers get no
        // value.
        if (t != null && t is TranslationResponse) {
            // A response with null data also posts nothing.
            if (t.data != null) {
                // May be null when languages is null, and is then logged as "null".
                var listSize = t.data?.languages?.size
                Log.e("api_call", "onResponse - onRetrieveApiSuccess list =" + listSize)

                // Languages may be null here and are passed on as they are.
                LanguageSelector.storeLanguages(t.data?.languages)
                getLoadingLiveData().postValue(true)
            }

        }
    }


    override fun <T> onRetrieveApiError(t: T) {
        // postValue lets this run off the main thread.
        getLoadingLiveData().postValue(false)
        Log.e("api_call", "onResponse - onRetrieveApiError")
    }

    /**
     * Function to requestData from request
     */
    fun requestData() {
        request(repository.getLanguages())
    }

    /**
     * Function to fetch live data change
     */
    fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingLiveData
    }

    override fun onViewStart() {
    }

    override fun onViewStop() {
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
