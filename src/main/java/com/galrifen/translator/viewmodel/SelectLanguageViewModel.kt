package com.galrifen.translator.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.api.translate.Language
import app.data.language.LanguagePrefs
import app.data.language.LanguageRepository
import app.translator.core.data.repository.LanguageSelectionHelper
import com.galrifen.translator.base.BaseViewModel
import app.util.logging.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SelectLanguageViewModel : BaseViewModel() {

    //variable delcaration
    private var disposable: Disposable? = null

    // Initialize lazy live data for language list LiveData.
    @get:JvmName("languageListLiveDataLazy")
    private val languageListLiveData by lazy {
        MutableLiveData<List<Language>>()
    }

    // Initialize lazy live data for selected position LiveData.
    @get:JvmName("selectedPositionLiveDataLazy")
    private val selectedPositionLiveData by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Function to get languageListLiveData value
     */
    fun getLanguageListLiveData(): MutableLiveData<List<Language>> {
        return languageListLiveData
    }


    /**
     * Function to load languageList.
     */
    fun loadLanguages() {
        // Each call replaces disposable with the new chain. The delivered list goes to
        // updateLanguageList as it is, including null.
        disposable = LanguageRepository.getLanguagesObservable()
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { languageCodeList ->
                updateLanguageList(languageCodeList)
            }

    }


    /**
     * Function set language list value
     */
    private fun updateLanguageList(languageCodeList: List<Language>?) {
        languageListLiveData.postValue(languageCodeList)
    }


    /**
     * Function to compute the selected language position in the background and publish it
     */
    fun onLanguageSelected(context: Context, selectMode: Boolean) {

        Logger.log(
            "selectviewmodel>>",
            "selected position>>" + selectMode + ",," + languageListLiveData.value
        )

        // The helper reads languageListLiveData.value again when the lambda runs, separately from
        // the log above.
        Observable.fromCallable<Int?> {
            // Compute potential match position based on current language.
            val selectedPosition = LanguageSelectionHelper()
                .findSelectedPosition(context, selectMode, languageListLiveData.value)
            selectedPosition
        }?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe { position ->
                updateSelectedPosition(position)
            }


    }

    /**
     * Function set language position value
     */
    private fun updateSelectedPosition(selectedPosition: Int?) {
        selectedPositionLiveData.postValue(selectedPosition)
    }

    /**
     * Function get selected position value
     */
    fun getSelectedPositionLiveData(): MutableLiveData<Int> {
        return selectedPositionLiveData
    }


    /**
     * Function to save string preferences in stores
     */
    fun saveSourceLanguage(name: String?, code: String?) {
        // Name and code may be null and are passed to LanguagePrefs unchanged.
        LanguagePrefs.setSourceLanguage(name, code)
    }

    /**
     * Function to save int preferences in stores
     */
    fun saveSourceIndex(index: Int) {
        LanguagePrefs.setSourceIndex(index)
    }

    /**
     * Function to save int2 preferences in stores
     */
    fun saveTargetIndex(index: Int) {
        LanguagePrefs.setTargetIndex(index)
    }

    /**
     * Function to save string preferences in stores
     */
    fun saveTargetLanguage(name: String?, code: String?) {
        LanguagePrefs.setTargetLanguage(name, code)
    }

    override fun <T> onRetrieveApiSuccess(t: T) {
        TODO("Not yet implemented")
    }

    override fun <T> onRetrieveApiError(t: T) {
        TODO("Not yet implemented")
    }

    override fun onViewStart() {
        TODO("Not yet implemented")
    }

    override fun onViewStop() {
        TODO("Not yet implemented")
    }


    /**
     * super.onCleared runs first. Then dispose() is called on whichever chain loadLanguages last
     * assigned, and nothing is called if it never ran.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

}
