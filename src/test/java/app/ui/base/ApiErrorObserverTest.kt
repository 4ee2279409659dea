/*
 * Checks which message ApiErrorObserver.onError shows for each kind of error, and whether it posts
 * a loading value to the view model. Each case gets a fresh SplashViewModel and an observer whose
 * handleResult does nothing, so only the error path runs.
 */
package app.ui.base

import android.os.Looper
import com.galrifen.translator.viewmodel.SplashViewModel
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class ApiErrorObserverTest {

    /** Hands [error] to a request's observer; returns the error message shown and what the view model posted. */
    private fun fail(error: Throwable): Pair<String?, Boolean?> {
        val viewModel = SplashViewModel()
        object : ApiErrorObserver<String>(viewModel) {
            override fun handleResult(result: String) {}
        }.onError(error)
        // Posted LiveData values land only once the main looper runs; without this both reads
        // could still be empty.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.errorMessage.value to viewModel.getLoadingLiveData().value
    }

    @Test
    fun httpErrorHandsBodyToViewModelAndShowsStatusMessage() {
        // The text shown comes from this status message, not from the JSON body below.
        val raw = okhttp3.Response.Builder().code(400).message("Bad Request").protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://127.0.0.1/").build()).build()
        val body = ResponseBody.create(null, "{\"error\":{\"code\":400}}")
        assertEquals("Bad Request" to false, fail(HttpException(Response.error<String>(body, raw))))
    }

    @Test
    fun timeoutNetworkAndOtherErrorsShowTheirOwnMessages() {
        // SocketTimeoutException is itself an IOException yet gets its own message, so the timeout
        // case is told apart before the general I/O case; unlike the HTTP case, none of these post
        // a loading value.
        assertEquals("Timeout Error" to null, fail(SocketTimeoutException("timeout")))
        assertEquals("Network Error" to null, fail(IOException("refused")))
        assertEquals("boom" to null, fail(IllegalStateException("boom")))
        // an error without a message shows none instead of failing inside onError
        assertEquals(null to null, fail(NullPointerException()))
    }
}
