package app.ui.base

import android.util.Log
import com.galrifen.translator.base.BaseViewModel
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Extend RXJava observer callbacks with api specific error handling
 */

abstract class ApiErrorObserver<T>(viewModel: BaseViewModel) : DisposableObserver<T>() {

    /**
     * Held weakly so a pending request does not keep a cleared ViewModel alive. Errors that arrive
     * after it is collected are dropped.
     */
    private val viewModelRef: WeakReference<BaseViewModel> =
        WeakReference(viewModel)

    protected abstract fun handleResult(result: T)

    override fun onComplete() {

    }

    override fun onNext(result: T & Any) {

        handleResult(result)

    }

    override fun onError(e: Throwable) {

        Log.e("api_call", "onResponse - onError ${e.message}")

        e.printStackTrace()

        val viewModel = viewModelRef.get() ?: return

        // SocketTimeoutException is an IOException, so it must be tested first, or timeouts would
        // be reported as network errors.
        if (e is HttpException) {

            /*Exception could occur in the context of http response. So we try to fetch the response
             * from exception and extract data from it*/

            try {

                val response = e.response()

                // The body is null when the exception carries no response.
                viewModel.onHttpError(response?.errorBody())

                val responseMsg = e.message()

                viewModel.handleError(responseMsg)

            } catch (exception: Exception) {

                viewModel.handleError(exception.message)

            }

        } else if (e is SocketTimeoutException) { // SocketTimeoutException

            viewModel.showTimeoutError()

        } else if (e is IOException) { // network connectivity problem

            viewModel.showNetworkError()

        } else {

            viewModel.handleError(e.message)
        }
    }
}
