package com.galrifen.translator.base

import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.data.language.SavedTranslationsRx
import app.model.TranslationData
import app.ui.base.ApiErrorObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

/**
 * Base ViewModel that exposes progress, error text and saved translations as LiveData and runs Rx
 * requests for subclasses. request subscribes on the io scheduler and delivers on the main thread.
 * It switches progressVisibility on at subscription and off at the end, then hands results to
 * onSuccess. onSuccess calls the overridable onApiSuccess and onRetrieveApiSuccess hooks, while
 * error handling is left to ApiErrorObserver, which gets this view model. Subscriptions from
 * request and loadTranslations are collected in one lazily created list and disposed in onCleared.
 */
abstract class BaseViewModel : ViewModel(), LifecycleObserver {

    /**
     * Null until the first subscription is stored; addDisposable and request both create it on
     * demand.
     */
    private var disposables: MutableList<Disposable>? = null
    /**
     * translations exposes this same lazily created instance.
     */
    private val listData by lazy { MutableLiveData<List<TranslationData>>() }
    val translations: MutableLiveData<List<TranslationData>> get() = listData

    /*
    Progress bar
     */
    val progressVisibility = MutableLiveData<Int>()

    /*
    Error message
     */
    val errorMessage = MutableLiveData<String>()
    private fun showError(error: String) {
        Log.e("api_call", "onResponse - onRetrieveError $error")
        // Assigning value requires the main thread, as LiveData.setValue does.
        errorMessage.value = error
        hideProgress()
    }

    fun handleError(error: String?) {
        // A null error is ignored, leaving the progress and error state unchanged.
        error ?: return
        showError(error)
    }

    fun showNetworkError() {
        showError("Network Error")
    }

    fun showTimeoutError() {
        showError("Timeout Error")
    }

    private fun hideProgress() {
        progressVisibility.value = View.GONE
    }

    private fun showLoading() {
        progressVisibility.value = View.VISIBLE
        // Clears any earlier error message when a new request starts.
        errorMessage.value = null
    }

    private fun finishLoading() {
        hideProgress()
    }

    fun onHttpError(errorBody: ResponseBody?) {
        // A null body is dropped; a non-null body reaches onFailure with ResponseBody as T.
        errorBody?.let { this.onFailure(it) }
    }

    /**
     * Calls onApiError and then onRetrieveApiError; both do nothing unless a subclass overrides
     * them.
     */
    protected open fun <T> onFailure(data: T) { onApiError(data); onRetrieveApiError(data) }

    protected open fun <T> onSuccess(data: T) { onApiSuccess(data); onRetrieveApiSuccess(data) }

    protected open fun <T> onApiSuccess(data: T?) {}

    protected open fun <T> onApiError(error: T?) {}

    protected open fun <T> onRetrieveApiSuccess(t: T) {}

    protected open fun <T> onRetrieveApiError(t: T) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    abstract fun onViewStart()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    abstract fun onViewStop()

    override fun onCleared() {
        super.onCleared()

        // Disposes every stored subscription; the list itself is kept.
        disposables?.let {
            if (it.isNotEmpty()) {
                for (disposable in it) {
                    disposable.dispose()
                }
            }
        }

    }

    protected fun addDisposable(disposable: Disposable?) {
        disposable ?: return

        if (disposables == null) disposables = ArrayList()
        disposables?.add(disposable)
    }

    fun loadTranslations(context: Context) {
        // If observeSavedList returns null, the safe calls leave subscription null, and
        // addDisposable ignores it.
        val subscription = SavedTranslationsRx.observeSavedList(context)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { list -> translations.value = list }
        addDisposable(subscription)
    }

    fun placeholder() {
    }

    /*
    Runs the call on the io scheduler, shows progress while it runs and keeps
    the subscription so that it is disposed in onCleared
     */
    protected fun <T> request(observable: Observable<T>?) {

        if (observable == null) return

        // Creates the list lazily in the same way addDisposable does.
        val list = (if (disposables == null) ArrayList<Disposable>().also { disposables = it }
        else disposables!!)

        val scheduled = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doFinally { hideProgress() }

        val disposable = object : ApiErrorObserver<T>(this@BaseViewModel) {

            override fun handleResult(t: T) {
                Log.e("api_call", "onResponse - onSuccess $t")
                // Progress is hidden before the hooks run; the later doFinally only sets GONE
                // again.
                finishLoading()
                onSuccess(t)
            }

        }

        scheduled.subscribe(disposable)
        // The observer is stored after subscribing, so onCleared disposes it.
        list.add(disposable)

    }


}
