/*
 * Drives the language picker: it fetches the language list, holds the chosen source and target
 * names and reports whether loading worked. requestLanguages hands the repository call to the
 * inherited request. onApiSuccess stores a TranslationResponse's languages with LanguageSelector
 * and posts true to the loading LiveData, while onApiError posts false. loadLanguages separately
 * observes LanguageRepository and posts each list it emits.
 */
package com.galrifen.translator.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.api.translate.Language
import app.api.translate.TranslationResponse
import app.data.language.LanguagePrefs
import app.data.language.LanguageRepository
import app.data.language.LanguageSelector
import app.data.language.NoInternetDialogHelper
import app.translate.repository.TranslateRepository
import com.galrifen.translator.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LanguageSelectionViewModel : BaseViewModel() {

    private val languagesLiveData by lazy { MutableLiveData<List<Language>>() }
    private val sourceLanguageLiveData by lazy { MutableLiveData<String>() }
    /**
     * True after a successful response has been stored and false after an error; it stays empty
     * until one of the two happens.
     */
    private val loadingLiveData by lazy { MutableLiveData<Boolean>() }
    private val targetLanguageLiveData by lazy { MutableLiveData<String>() }
    private var repository: TranslateRepository? = TranslateRepository()
    private var disposable: Disposable? = null

    override fun onViewStart() {}

    override fun onViewStop() {}

    override fun <T> onApiSuccess(data: T?) {
        // Any other payload type, or a response whose data is null, is ignored and leaves loading
        // unchanged.
        if(data is TranslationResponse && data.data != null) {
            val languageCount = data.data?.languages?.size
            Log.e("api_call", "onResponse - onRetrieveApiSuccess list =$languageCount")
            // storeLanguages is called before loading turns true, so observers of loading react
            // only after the list has been handed over.
            LanguageSelector.storeLanguages(data.data?.languages)
            loadingLiveData.postValue(true)
        }
    }

    override fun <T> onApiError(error: T?) {
        loadingLiveData.postValue(false)
    }

    fun showNoInternetDialog(activity: Activity, lifecycle: Lifecycle, themeMode: Int) {
        NoInternetDialogHelper.showDialog(activity, lifecycle, themeMode)
    }

    fun getLanguages() = languagesLiveData

    fun loadLanguages() {
        // Each list that LanguageRepository emits is observed on the main thread and posted to
        // languagesLiveData, replacing the previous list.
        disposable = LanguageRepository.getLanguagesObservable()
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                languagesLiveData.postValue(it)
            }
    }

    /**
     * Passes the repository's getLanguages result to the inherited request; if repository is null,
     * request receives null.
     */
    fun requestLanguages() = request(repository?.getLanguages())

    fun getSourceLanguage() = sourceLanguageLiveData

    /**
     * Each value emitted by observeSourceLang() is posted to sourceLanguageLiveData.
     */
    fun subscribeSourceLanguage() {
        disposable = LanguagePrefs.observeSourceLang()?.subscribeOn(Schedulers.io())?.
            observeOn(AndroidSchedulers.mainThread())?.subscribe {
                sourceLanguageLiveData.postValue(it)
            }
    }

    fun getLoading() = loadingLiveData

    fun getTargetLanguage() = targetLanguageLiveData

    /**
     * Each value emitted by observeTargetLang() is posted to targetLanguageLiveData.
     */
    fun subscribeTargetLanguage() {
        disposable = LanguagePrefs.observeTargetLang()?.subscribeOn(Schedulers.io())?.
            observeOn(AndroidSchedulers.mainThread())?.subscribe {
                targetLanguageLiveData.postValue(it)
            }
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
