/*
 * Handles API results for the main screen but starts no fetch itself. Every success is logged, and
 * a TranslationResponse with data also has its languages stored through LanguageSelector; errors
 * are only logged. It also opens the no-internet dialog through NoInternetDialogHelper.
 */
package com.galrifen.translator.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.api.translate.TranslationResponse
import app.data.language.LanguageSelector
import app.data.language.NoInternetDialogHelper
import com.galrifen.translator.base.BaseViewModel
import io.reactivex.disposables.Disposable

class MainActivityViewmodel : BaseViewModel() {

    private var disposable: Disposable? = null

    override fun onViewStart() {}

    override fun onViewStop() {}

    override fun <T> onApiSuccess(data: T?) {
        Log.e("api_call", "onResponse - onRetrieveApiSuccess $data")
        // Other payloads, and responses whose data is null, are logged above but not stored.
        if(data is TranslationResponse && data.data != null) {
            val languageCount = data.data?.languages?.size
            Log.e("api_call", "onResponse - onRetrieveApiSuccess list =$languageCount")
            LanguageSelector.storeLanguages(data.data?.languages)
        }
    }

    override fun <T> onApiError(error: T?) {
        Log.e("api_call", "onResponse - onRetrieveApiError")
    }

    fun showNoInternetDialog(activity: Activity, lifecycle: Lifecycle, themeMode: Int) {
        NoInternetDialogHelper.showDialog(activity, lifecycle, themeMode)
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
