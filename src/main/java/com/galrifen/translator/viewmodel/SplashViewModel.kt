package com.galrifen.translator.viewmodel

import android.util.Log
import androidx.lifecycle.u
import app.api.translate.TranslationResponse
import app.translate.repository.TranslateRepository
import app.data.language.LanguageSelector
import com.galrifen.translator.base.BaseViewModel
import j.a.k.b

class SplashViewModel : BaseViewModel() {

    //variable delcaration
    private var request = TranslateRepository()
    private var disposable: b? = null


    // Initialize lazy live data for loading state LiveData.
    private val loadingLiveData by lazy {
        u<Boolean>()
    }

    override fun <T> onRetrieveApiSuccess(t: T) {
        Log.e("api_call", "onResponse - onRetrieveApiSuccess " + t)
        // Only a TranslationResponse with non-null data changes loadingLiveData. Other types and
        // null data leave it as it was.
        if (t != null && t is TranslationResponse) {
            val reposonseData = t as TranslationResponse

            if (reposonseData.data != null) {
                // May be null when language is null, and is then logged as "null".
                var listSize = reposonseData.data?.language?.size
                Log.e("api_call", "onResponse - onRetrieveApiSuccess list =" + listSize)

                // Languages are stored before true is posted, so an observer reacting to true
                // finds them already stored. A null language list still reaches storeLanguages.
                LanguageSelector.storeLanguages(reposonseData.data?.language)
                getLoadingLiveData().m(true)
            }

        }
    }


    override fun <T> onRetrieveApiError(t: T) {
        // Any error posts false, whatever t holds.
        getLoadingLiveData().m(false)
        Log.e("api_call", "onResponse - onRetrieveApiError")
    }

    /**
     * Function to requestData from request
     */
    fun requestData() {
        request(request.getLanguages())
    }

    /**
     * Function to fetch live data change
     */
    fun getLoadingLiveData(): u<Boolean> {
        return loadingLiveData
    }

    override fun onViewStart() {
    }

    override fun onViewStop() {
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.a()
    }
}
