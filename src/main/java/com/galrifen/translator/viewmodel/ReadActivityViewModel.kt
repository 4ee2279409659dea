/*
 * Supports a reading screen over saved translations: loadWords streams the saved list into
 * wordsLiveData, and isWordMatching compares text with one entry of that list. Single texts are
 * spoken through TtsHelper. Reading aloud and stopping go through SpeechManager, and sharing goes
 * through TextActionHelper.
 */
package com.galrifen.translator.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.model.TranslationData
import app.data.language.SavedTranslationsRx
import app.core.translate.data.helper.SpeechManager
import app.core.translate.data.helper.TextActionHelper
import app.core.translate.data.helper.TtsHelper
import com.galrifen.translator.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ReadActivityViewModel : BaseViewModel() {

    private val wordsLiveData by lazy { MutableLiveData<MutableList<TranslationData>>() }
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

    /**
     * Returns false while no list is loaded, because a null word never equals the non-null
     * newText. For words ["hola", "adios"], i = 1 and newText "adios", it returns true. An i
     * outside the list's indices throws.
     */
    fun isWordMatching(newText: String, i: Int): Boolean {
        val word = wordsLiveData.value?.get(i)?.text
        return word.equals(newText)
    }

    fun speakText(context: Context, text: String) = TtsHelper.speak(context, text)

    fun getWords() = wordsLiveData

    fun loadWords(context: Context) {
        val subscription = SavedTranslationsRx.observeSavedList(context)
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                wordsLiveData.postValue(it)
            }
        // The subscription is registered with the inherited addDisposable, not stored in the
        // disposable field.
        addDisposable(subscription)
    }

    fun stopSpeech(context: Context?) = SpeechManager.stop(context)

    fun shareText(context: Context, text: String) = TextActionHelper.share(context, text)

    /**
     * Each value that SpeechManager passes to the callback is only logged.
     */
    fun readAloud(string: String) = SpeechManager.speak(string) { Log.e("TTS_Test", "speak - $it") }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
