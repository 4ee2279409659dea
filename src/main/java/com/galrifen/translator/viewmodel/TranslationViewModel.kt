/*
 * Forwards screen actions such as copying, sharing, speech, the rating dialog and the no-internet
 * dialog to static helpers, and runs the subscription check, saving and translation as RxJava
 * chains. Each chain is handed to addDisposable from BaseViewModel and reports its result through
 * a LiveData field. The chain in translateInput also uses the shared progressDialog field: it
 * shows the dialog when it subscribes and dismisses it when it ends. sourceLanguage and
 * targetLanguage stay null until loadLanguagePrefs copies them from PreferenceStore.
 */
package com.galrifen.translator.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Lifecycle

import app.data.language.ClipboardHelper
import app.data.language.NoInternetDialogHelper
import app.data.language.ResourceHelper
import app.data.language.SubscriptionChecker
import app.data.language.TextActions
import app.data.language.TranslationSaver
import app.prefs.PreferenceStore
import app.translate.repository.TranslateRepository
import app.util.result.Result

import com.galrifen.translator.R
import com.galrifen.translator.base.BaseViewModel

import engine.app.config.AppConfig

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Exposes LiveData for speaking the output, translation and save status, and keeps a daily
 * character allowance in PreferenceStore.
 */
class TranslationViewModel : BaseViewModel() {

    /**
     * Filled only by checkSubscription, which posts the subscription flag from
     * SubscriptionChecker.
     */
    val speakOutputLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val translationLiveData: MutableLiveData<Result<String>> by lazy { MutableLiveData() }
    val statusLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Only this class can assign these two fields, and only loadLanguagePrefs does so.
     */
    var sourceLanguage: String? = null
        private set
    var targetLanguage: String? = null
        private set
    /**
     * Holds at most one dialog. showProgressDialog replaces it and dismissProgressDialog sets it
     * back to null.
     */
    private var progressDialog: Dialog? = null
    private var translator: TranslateRepository? = TranslateRepository()

    fun showNoInternetDialog(activity: Activity, lifecycle: Lifecycle, themeMode: Int) {
        NoInternetDialogHelper.showDialog(activity, lifecycle, themeMode)
    }

    /**
     * Returns true only when a same-day request asks for more than the remaining allowance. For
     * example, with charPerDayLimit 500, i = 200 leaves 300 and returns false, while i = 600
     * stores 100 in charNeedToTranslate and returns true without changing the allowance.
     */
    @SuppressLint("SimpleDateFormat")
    fun consumeDailyQuota(context: Context, i: Int): Boolean {
        var prefs: PreferenceStore? = null
        prefs = PreferenceStore(context)
        // A translateDay of zero or below marks the first use, so today is stamped and the
        // allowance is seeded from AppConfig.DAILY_CHAR_LIMIT.
        if (prefs!!.translateDay <= 0L) {
            prefs.translateDay = Calendar.getInstance().timeInMillis
            prefs.charPerDayLimit = AppConfig.DAILY_CHAR_LIMIT.toInt()
        }
        @SuppressLint("SimpleDateFormat") val simpleDateFormat =
            SimpleDateFormat("dd/MM/yyyy")
        // Both timestamps are reduced to day strings, so any time earlier the same day matches. If
        // the stored day is a different day, the method skips to the final return false and writes
        // nothing.
        if (simpleDateFormat.format(prefs.translateDay).equals(
                simpleDateFormat.format(
                    Calendar.getInstance().timeInMillis
                )
            )
        ) {
            return if (i > prefs.charPerDayLimit) {
                prefs.charNeedToTranslate = i - prefs.charPerDayLimit
                true
            } else {
                // The allowance is reduced only while it is positive.
                if (prefs.charPerDayLimit > 0) {
                    prefs.charPerDayLimit = prefs.charPerDayLimit - i
                }
                false
            }
        }
        return false
    }

    fun copyText(context: Context, text: String) {
        ClipboardHelper.copy(context, text)
    }

    fun checkSubscription(context: Context) {
        // The flag is posted on the main thread because observeOn comes before subscribe.
        addDisposable(
            SubscriptionChecker.check(context)
                .subscribeOn(Schedulers.io()) // Offload work to a background thread
                ?.observeOn(AndroidSchedulers.mainThread()) // Observe the result on the main thread
                ?.subscribe { isSubscribed ->
                    speakOutputLiveData.postValue(isSubscribed)
                }
        )
    }

    fun loadLanguagePrefs(context: Context) {
        val prefs = PreferenceStore(context)
        sourceLanguage = prefs.primaryLanguage
        targetLanguage = prefs.targetLanguage
    }

    fun showRatingDialog(context: Context?) {
        ResourceHelper.showRatingDialog(context)
    }

    fun saveTranslation(text: String, primaryLang: String, targetLang: String) {
        // statusLiveData receives whatever status the save emits. If saveTranslationAsync returns
        // null, the safe calls give null and nothing is subscribed.
        addDisposable(
            TranslationSaver.saveTranslationAsync(text, primaryLang, targetLang)
                ?.subscribeOn(Schedulers.io()) // Background thread
                ?.observeOn(AndroidSchedulers.mainThread()) // Main thread
                ?.subscribe { status ->
                    statusLiveData.postValue(status)
                }
        )
    }

    fun shareToWhatsApp(context: Context, text: String) {
        TextActions.shareToWhatsApp(context, text)
    }

    fun showProgressDialog(context: Context) {
        // Dismisses the earlier dialog first, so repeated calls never leave an old dialog on
        // screen.
        progressDialog?.dismiss()
        // If creating or showing the dialog throws, the exception is only printed, and
        // progressDialog may still point to a dialog that was never shown.
        try {
            progressDialog = Dialog(context, R.style.TransDialog)
            progressDialog?.setContentView(R.layout.progress_dialog)
            progressDialog?.setCancelable(true)
            progressDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun stopSpeech() {
        ResourceHelper.stopSpeech()
    }

    fun speak(string: String, consumer: Consumer<Boolean>?) {
        ResourceHelper.speak(string, consumer)
    }

    /**
     * These BaseViewModel callbacks are empty here, because results reach the UI through the Rx
     * chains instead.
     */
    override fun <T> onSuccess(t:T){

    }

    override fun <T> onFailure(t: T) {

    }

    override fun onViewStart() {

    }

    override fun onViewStop() {

    }

    /**
     * Only Result.Success is posted to translationLiveData from this chain; a failed request goes
     * to errorMessage instead.
     */
    fun translateInput(context: Context, priLang: String, targetLang: String, inputText: String) {
        // If translator is null, the whole chain is null and addDisposable receives null, so no
        // translation runs.
        addDisposable(
            translator?.translate(context, priLang, targetLang, inputText)
                ?.subscribeOn(Schedulers.io()) // Perform translation on background thread
                ?.observeOn(AndroidSchedulers.mainThread()) // Observe on main thread
                ?.doOnSubscribe {
                    // doOnSubscribe comes after observeOn, so the dialog is shown on the thread
                    // that subscribes, before the background work starts. doFinally dismisses it
                    // after success, error or disposal.
                    showProgressDialog(context)
                }
                ?.doFinally { ->
                    dismissProgressDialog()
                }
                ?.subscribe({ translationResult ->
                    translationLiveData.postValue(Result.Success(translationResult))
                }, { error -> handleError(error.message) })
        )
    }

    fun shareText(context: Context, text: String) {
        TextActions.share(context, text)
    }


}
