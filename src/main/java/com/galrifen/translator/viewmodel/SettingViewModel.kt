package com.galrifen.translator.viewmodel

import android.content.Context
import androidx.lifecycle.u
import app.prefs.PreferenceStore
import app.translator.core.data.repository.IntSettingStore
import app.data.language.LanguagePrefs
import app.translator.core.data.repository.SettingsStore
import com.galrifen.translator.base.BaseViewModel
import j.a.k.b
import j.a.p.a

/**
 * ViewModel to get and manage the settings details from stores.
 */
class SettingViewModel : BaseViewModel() {

    //variable declaration
    private var enabled = false

    //disposable
    private var disposable: b? = null

    // Initialize lazy live data for language list LiveData.
    private val languageListLiveData by lazy { u<List<String>>() }

    // Initialize lazy live data for integer setting LiveData.
    private val integerLiveData by lazy { u<Int>() }

    // Initialize lazy live data for boolean setting LiveData.
    private val booleanLiveData by lazy { u<Boolean>() }

    // Initialize lazy live data for int setting LiveData.
    private val intLiveData by lazy { u<Int>() }

    // Initialize lazy live data for second int setting LiveData.
    private val secondIntLiveData by lazy { u<Int>() }

    // Initialize lazy live data for string setting LiveData.
    private val stringLiveData by lazy { u<String>() }

    // Initialize lazy live data for second string setting LiveData.
    private val secondStringLiveData by lazy { u<String>() }

    /**
     * Function to load data and update live data .
     */
    fun loadIntSetting(context: Context) {
        // Values from IntSettingStore go to integerLiveData, and saveIntSettingA writes the same
        // store. A null value is passed on to m unchanged.
        disposable = IntSettingStore.load(context).q(a.a())
            ?.j(j.a.j.b.a.a())?.n { value ->
                updateIntegerLiveData(value)
            }
    }


    /**
     * Function set language Integer value
     */
    private fun updateIntegerLiveData(languageSettingInt: Int?) {
        integerLiveData.m(languageSettingInt)
    }

    /**
     * Function get Integer Value
     */
    fun getIntegerLiveData(): u<Int> {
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
        booleanLiveData.m(PreferenceStore(context).isAutoSpeak())
    }

    /**
     * Function to get boolean cache status
     */
    fun getBooleanLiveData(): u<Boolean> {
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
             ?.q(a.a())
             ?.j(j.a.j.b.a.a())
             ?.n { value ->
                 updateStringLiveData(value)
             }
     }

    /**
     * Function set language string value
     */
    private fun updateStringLiveData(languageSettingString: String?) {
        stringLiveData.m(languageSettingString)
    }

    /**
     * Function get String Value
     */
    fun getStringLiveData(): u<String> {
        return stringLiveData
    }

    /**
     * Function to load data and update live data .
     */
    fun loadIntSettingB(context: Context) {
        // Feeds intLiveData, not integerLiveData, and pairs with saveIntSettingB, which writes the
        // same SettingsStore value.
        disposable = SettingsStore.loadIntB(context).q(a.a())
            ?.j(j.a.j.b.a.a())?.n { value ->
                updateIntLiveData(value)
            }
    }

    /**
     * Function set language Integer value
     */
    private fun updateIntLiveData(languageSettingInt: Int?) {
        intLiveData.m(languageSettingInt)
    }

    /**
     * Function get Integer Value
     */
    fun getIntLiveData(): u<Int> {
        return intLiveData
    }


    /**
     * Function to load data and update live data .
     */
    fun loadIntSettingC(context: Context) {
        // Feeds secondIntLiveData and pairs with saveIntSettingC.
        disposable = SettingsStore.loadIntC(context).q(a.a())
            ?.j(j.a.j.b.a.a())?.n { value ->
                updateSecondIntLiveData(value)
            }
    }

    /**
     * Function set language Integer value
     */
    private fun updateSecondIntLiveData(languageSettingInt: Int?) {
        secondIntLiveData.m(languageSettingInt)
    }

    /**
     * Function get Integer Value
     */
    fun getSecondIntLiveData(): u<Int> {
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
            ?.q(a.a())
            ?.j(j.a.j.b.a.a())
            ?.n { value ->
                updateSecondStringLiveData(value)
            }
    }

    /**
     * Function set language string value
     */
    private fun updateSecondStringLiveData(languageSettingString: String?) {
        secondStringLiveData.m(languageSettingString)
    }

    /**
     * Function get String Value
     */
    fun getSecondStringLiveData(): u<String> {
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
        SettingsStore.saveBoolean(context, value)
    }

    /**
     * Function to save int2 preferences in stores
     */
    fun saveIntSettingB(context: Context, value: Int) {
        SettingsStore.saveIntB(context, value)
    }

    /**
     * Function to save int3 preferences in stores
     */
    fun saveIntSettingC(context: Context, value: Int) {
        SettingsStore.saveIntC(context, value)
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
     * super.onCleared runs before a() is called on the latest chain. A null disposable is skipped.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.a()
    }
}
