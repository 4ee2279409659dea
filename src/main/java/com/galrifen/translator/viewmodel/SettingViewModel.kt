package com.galrifen.translator.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceStore
import app.translator.core.data.repository.IntSettingStore
import app.data.language.LanguagePrefs
import app.translator.core.data.repository.SettingsStore
import com.galrifen.translator.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel to get and manage the settings details from stores.
 */
class SettingViewModel : BaseViewModel() {

    //variable declaration
    private var themeChanged = false

    //disposable
    private var disposable: Disposable? = null

    // Initialize lazy live data for language list LiveData.
    private val languageListLiveData by lazy { MutableLiveData<List<String>>() }

    // Initialize lazy live data for integer setting LiveData.
    @get:JvmName("themeLiveDataLazy")
    private val themeLiveData by lazy { MutableLiveData<Int>() }

    // Initialize lazy live data for boolean setting LiveData.
    @get:JvmName("autoSpeakLiveDataLazy")
    private val autoSpeakLiveData by lazy { MutableLiveData<Boolean>() }

    // Initialize lazy live data for int setting LiveData.
    @get:JvmName("speakVoiceLiveDataLazy")
    private val speakVoiceLiveData by lazy { MutableLiveData<Int>() }

    // Initialize lazy live data for second int setting LiveData.
    @get:JvmName("voiceSpeedLiveDataLazy")
    private val voiceSpeedLiveData by lazy { MutableLiveData<Int>() }

    // Initialize lazy live data for string setting LiveData.
    @get:JvmName("sourceLanguageLiveDataLazy")
    private val sourceLanguageLiveData by lazy { MutableLiveData<String>() }

    // Initialize lazy live data for second string setting LiveData.
    @get:JvmName("targetLanguageLiveDataLazy")
    private val targetLanguageLiveData by lazy { MutableLiveData<String>() }

    /**
     * Function to load data and update live data .
     */
    fun loadTheme(context: Context) {
        // Values from IntSettingStore go to themeLiveData, and saveTheme writes the same
        // store. A null value is passed on to postValue unchanged.
        disposable = IntSettingStore.load(context).subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe { value ->
                updateThemeLiveData(value)
            }
    }


    /**
     * Function set language Integer value
     */
    private fun updateThemeLiveData(value: Int?) {
        themeLiveData.postValue(value)
    }

    /**
     * Function get Integer Value
     */
    fun getThemeLiveData(): MutableLiveData<Int> {
        return themeLiveData
    }

    /**
     * Kept only in memory. Nothing here saves or loads it, so each new instance starts with false.
     */
    fun setThemeChanged(themeChanged: Boolean) {
        this.themeChanged = themeChanged
    }

    fun isThemeChanged(): Boolean {
        return themeChanged
    }

    /**
     * Function to load cache data of translator.
     */
    fun loadAutoSpeak(context: Context) {
        // Set directly, with no chain. The value is read from PreferenceStore.isAutoSpeak at call
        // time, while saveAutoSpeak writes through SettingsStore instead.
        autoSpeakLiveData.postValue(PreferenceStore(context).isAutoSpeak)
    }

    /**
     * Function to get boolean cache status
     */
    fun getAutoSpeakLiveData(): MutableLiveData<Boolean> {
        return autoSpeakLiveData
    }


     /**
      * Function to load data and update live data .
      */
     fun loadSourceLanguage() {
         // Mirrors the source language into sourceLanguageLiveData. Every step uses ?., so if
         // observeSourceLang returns null nothing is subscribed and disposable becomes null.
         disposable = LanguagePrefs
             .observeSourceLang()
             ?.subscribeOn(Schedulers.io())
             ?.observeOn(AndroidSchedulers.mainThread())
             ?.subscribe { value ->
                 updateSourceLanguageLiveData(value)
             }
     }

    /**
     * Function set language string value
     */
    private fun updateSourceLanguageLiveData(value: String?) {
        sourceLanguageLiveData.postValue(value)
    }

    /**
     * Function get String Value
     */
    fun getSourceLanguageLiveData(): MutableLiveData<String> {
        return sourceLanguageLiveData
    }

    /**
     * Function to load data and update live data .
     */
    fun loadSpeakVoice(context: Context) {
        // Feeds speakVoiceLiveData, not themeLiveData, and pairs with saveSpeakVoice, which writes
        // the same SettingsStore value.
        disposable = SettingsStore.loadSpeakVoice(context).subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe { value ->
                updateSpeakVoiceLiveData(value)
            }
    }

    /**
     * Function set language Integer value
     */
    private fun updateSpeakVoiceLiveData(value: Int?) {
        speakVoiceLiveData.postValue(value)
    }

    /**
     * Function get Integer Value
     */
    fun getSpeakVoiceLiveData(): MutableLiveData<Int> {
        return speakVoiceLiveData
    }


    /**
     * Function to load data and update live data .
     */
    fun loadVoiceSpeed(context: Context) {
        // Feeds voiceSpeedLiveData and pairs with saveVoiceSpeed.
        disposable = SettingsStore.loadVoiceSpeed(context).subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe { value ->
                updateVoiceSpeedLiveData(value)
            }
    }

    /**
     * Function set language Integer value
     */
    private fun updateVoiceSpeedLiveData(value: Int?) {
        voiceSpeedLiveData.postValue(value)
    }

    /**
     * Function get Integer Value
     */
    fun getVoiceSpeedLiveData(): MutableLiveData<Int> {
        return voiceSpeedLiveData
    }


    /**
     * Function to load data and update live data .
     */
    fun loadTargetLanguage() {
        // Same as loadSourceLanguage but for the target language, into targetLanguageLiveData. A
        // null from observeTargetLang also leaves disposable null.
        disposable = LanguagePrefs
            .observeTargetLang()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { value ->
                updateTargetLanguageLiveData(value)
            }
    }

    /**
     * Function set language string value
     */
    private fun updateTargetLanguageLiveData(value: String?) {
        targetLanguageLiveData.postValue(value)
    }

    /**
     * Function get String Value
     */
    fun getTargetLanguageLiveData(): MutableLiveData<String> {
        return targetLanguageLiveData
    }


    /**
     * Function to save int preferences in stores
     */
    fun saveTheme(context: Context, value: Int) {
        IntSettingStore.save(context, value)
    }

    /**
     * Function to save boolean preferences in stores
     */
    fun saveAutoSpeak(context: Context, value: Boolean) {
        SettingsStore.saveAutoSpeak(context, value)
    }

    /**
     * Function to save int2 preferences in stores
     */
    fun saveSpeakVoice(context: Context, value: Int) {
        SettingsStore.saveSpeakVoice(context, value)
    }

    /**
     * Function to save int3 preferences in stores
     */
    fun saveVoiceSpeed(context: Context, value: Int) {
        SettingsStore.saveVoiceSpeed(context, value)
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
     * super.onCleared runs before dispose() is called on the latest chain. A null disposable is skipped.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
