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
    private var enabled = false

    //disposable
    private var disposable: Disposable? = null

    // Initialize lazy live data for language list LiveData.
    private val languageListLiveData by lazy { MutableLiveData<List<String>>() }

    // Initialize lazy live data for integer setting LiveData.
    @get:JvmName("integerLiveDataLazy")
    private val integerLiveData by lazy { MutableLiveData<Int>() }

    // Initialize lazy live data for boolean setting LiveData.
    @get:JvmName("booleanLiveDataLazy")
    private val booleanLiveData by lazy { MutableLiveData<Boolean>() }

    // Initialize lazy live data for int setting LiveData.
    @get:JvmName("intLiveDataLazy")
    private val intLiveData by lazy { MutableLiveData<Int>() }

    // Initialize lazy live data for second int setting LiveData.
    @get:JvmName("secondIntLiveDataLazy")
    private val secondIntLiveData by lazy { MutableLiveData<Int>() }

    // Initialize lazy live data for string setting LiveData.
    @get:JvmName("stringLiveDataLazy")
    private val stringLiveData by lazy { MutableLiveData<String>() }

    // Initialize lazy live data for second string setting LiveData.
    @get:JvmName("secondStringLiveDataLazy")
    private val secondStringLiveData by lazy { MutableLiveData<String>() }

    /**
     * Function to load data and update live data .
     */
    fun loadIntSetting(context: Context) {
        // Values from IntSettingStore go to integerLiveData, and saveIntSettingA writes the same
        // store. A null value is passed on to postValue unchanged.
        disposable = IntSettingStore.load(context).subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe { value ->
                updateIntegerLiveData(value)
            }
    }


    /**
     * Function set language Integer value
     */
    private fun updateIntegerLiveData(languageSettingInt: Int?) {
        integerLiveData.postValue(languageSettingInt)
    }

    /**
     * Function get Integer Value
     */
    fun getIntegerLiveData(): MutableLiveData<Int> {
        return integerLiveData
    }

    /**
     * Kept only in memory. Nothing here saves or loads it, so each new instance starts with false.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Function to load cache data of translator.
     */
    fun loadCacheInfo(context: Context) {
        // Set directly, with no chain. The value is read from PreferenceStore.isAutoSpeak at call
        // time, while saveBooleanSetting writes through SettingsStore instead.
        booleanLiveData.postValue(PreferenceStore(context).isAutoSpeak)
    }

    /**
     * Function to get boolean cache status
     */
    fun getBooleanLiveData(): MutableLiveData<Boolean> {
        return booleanLiveData
    }


     /**
      * Function to load data and update live data .
      */
     fun loadStringSetting() {
         // Mirrors the source language into stringLiveData. Every step uses ?., so if
         // observeSourceLang returns null nothing is subscribed and disposable becomes null.
         disposable = LanguagePrefs
             .observeSourceLang()
             ?.subscribeOn(Schedulers.io())
             ?.observeOn(AndroidSchedulers.mainThread())
             ?.subscribe { value ->
                 updateStringLiveData(value)
             }
     }

    /**
     * Function set language string value
     */
    private fun updateStringLiveData(languageSettingString: String?) {
        stringLiveData.postValue(languageSettingString)
    }

    /**
     * Function get String Value
     */
    fun getStringLiveData(): MutableLiveData<String> {
        return stringLiveData
    }

    /**
     * Function to load data and update live data .
     */
    fun loadIntSettingB(context: Context) {
        // Feeds intLiveData, not integerLiveData, and pairs with saveIntSettingB, which writes the
        // same SettingsStore value.
        disposable = SettingsStore.loadSpeakVoice(context).subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe { value ->
                updateIntLiveData(value)
            }
    }

    /**
     * Function set language Integer value
     */
    private fun updateIntLiveData(languageSettingInt: Int?) {
        intLiveData.postValue(languageSettingInt)
    }

    /**
     * Function get Integer Value
     */
    fun getIntLiveData(): MutableLiveData<Int> {
        return intLiveData
    }


    /**
     * Function to load data and update live data .
     */
    fun loadIntSettingC(context: Context) {
        // Feeds secondIntLiveData and pairs with saveIntSettingC.
        disposable = SettingsStore.loadVoiceSpeed(context).subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe { value ->
                updateSecondIntLiveData(value)
            }
    }

    /**
     * Function set language Integer value
     */
    private fun updateSecondIntLiveData(languageSettingInt: Int?) {
        secondIntLiveData.postValue(languageSettingInt)
    }

    /**
     * Function get Integer Value
     */
    fun getSecondIntLiveData(): MutableLiveData<Int> {
        return secondIntLiveData
    }


    /**
     * Function to load data and update live data .
     */
    fun loadStringSettingB() {
        // Same as loadStringSetting but for the target language, into secondStringLiveData. A null
        // from observeTargetLang also leaves disposable null.
        disposable = LanguagePrefs
            .observeTargetLang()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { value ->
                updateSecondStringLiveData(value)
            }
    }

    /**
     * Function set language string value
     */
    private fun updateSecondStringLiveData(languageSettingString: String?) {
        secondStringLiveData.postValue(languageSettingString)
    }

    /**
     * Function get String Value
     */
    fun getSecondStringLiveData(): MutableLiveData<String> {
        return secondStringLiveData
    }


    /**
     * Function to save int preferences in stores
     */
    fun saveIntSettingA(context: Context, value: Int) {
        IntSettingStore.save(context, value)
    }

    /**
     * Function to save boolean preferences in stores
     */
    fun saveBooleanSetting(context: Context, value: Boolean) {
        SettingsStore.saveAutoSpeak(context, value)
    }

    /**
     * Function to save int2 preferences in stores
     */
    fun saveIntSettingB(context: Context, value: Int) {
        SettingsStore.saveSpeakVoice(context, value)
    }

    /**
     * Function to save int3 preferences in stores
     */
    fun saveIntSettingC(context: Context, value: Int) {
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
