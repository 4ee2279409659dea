/*
 * Backs the dashboard screen by passing work to static helpers and exposing the source and target
 * language names as LiveData. subscribePrimaryText and subscribeTargetText link LanguagePrefs'
 * source and target streams to their LiveData, so observers of getPrimaryText or getTargetText see
 * nothing until these have run. Animation, speech and language swapping keep no state here and go
 * straight to LayoutAnimator, TtsHelper and LanguagePrefs. onCleared releases SpeechManager and
 * disposes the stored subscription.
 */
package com.galrifen.translator.viewmodel

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.language.LanguagePrefs
import app.core.translate.data.helper.LayoutAnimator
import app.core.translate.data.helper.SpeechManager
import app.core.translate.data.helper.TtsHelper
import app.translate.repository.TranslateRepository
import com.galrifen.translator.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DashboardViewModel @Inject constructor(mTranslateRepository: TranslateRepository) : BaseViewModel() {

    /**
     * Lazy, so each LiveData is created on first access from a getter or a subscription callback,
     * and it stays empty until a subscribe method has delivered a value.
     */
    private val primaryTextLiveData by lazy { MutableLiveData<String>() }
    private val targetTextLiveData by lazy { MutableLiveData<String>() }
    private val listLiveData by lazy { MutableLiveData<List<String>>() }
    private var disposable: Disposable? = null

    override fun onViewStart() {}

    override fun onViewStop() {}

    fun animateLayouts(
        context: Context,
        primaryLabel: TextView,
        targetLabel: TextView,
        priLayout: RelativeLayout,
        tarLayout: RelativeLayout,
        animPriLayout: RelativeLayout,
        animTarLayout: RelativeLayout
    ) {
        // All six views are passed through in order to LayoutAnimator, which does the animation;
        // nothing is kept here.
        LayoutAnimator.animate(
            context, primaryLabel, targetLabel,
            priLayout, tarLayout,
            animPriLayout, animTarLayout
        )
    }

    fun speakText(context: Context, text: String) {
        TtsHelper.speak(context, text)
    }

    fun getPrimaryText(): MutableLiveData<String> = primaryTextLiveData

    fun subscribePrimaryText() {
        // Work is subscribed on the io scheduler and delivered on the main thread. If
        // observeSourceLang returns null, the safe calls leave disposable null and no value ever
        // arrives.
        disposable = LanguagePrefs.observeSourceLang()?.subscribeOn(Schedulers.io())?.
            observeOn(AndroidSchedulers.mainThread())?.subscribe {
                primaryTextLiveData.postValue(it)
            }
    }

    fun getTargetText(): MutableLiveData<String> = targetTextLiveData

    fun subscribeTargetText() {
        disposable = LanguagePrefs.observeTargetLang()?.subscribeOn(Schedulers.io())?.
            observeOn(AndroidSchedulers.mainThread())?.subscribe {
                targetTextLiveData.postValue(it)
            }
    }

    fun swapLanguageNamesAndPositions() = LanguagePrefs.swapLanguageNamesAndPositions()

    fun swapLanguageCodes() = LanguagePrefs.swapLanguageCodes()

    override fun onCleared() {
        super.onCleared()
        // Releasing SpeechManager here ties its lifetime to this view model.
        SpeechManager.release()
        disposable?.dispose()
    }

    override fun <T> onApiError(error: T?) {}

    override fun <T> onApiSuccess(data: T?) {}

    /**
     * Always builds a DashboardViewModel from the given repository, whatever modelClass asks for,
     * so it is only meant for requests of this class.
     */
    class Factory(private val translateRepository: TranslateRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DashboardViewModel(translateRepository) as T
        }
    }
}
