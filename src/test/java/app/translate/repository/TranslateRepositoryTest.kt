/*
 * Checks translation over the network with a local database cache. setUp starts the test server
 * and stores French as the target. translate runs a repository call on the io scheduler and waits
 * for the first value, and cached checks the database for a saved row away from the main thread.
 * withHost points the translator.api.host system property at another URL for one block and then
 * restores the server's host, even if the block throws.
 */
package app.translate.repository

import android.net.ConnectivityManager
import app.prefs.PreferenceStore
import com.galrifen.translator.TestSupport
import com.galrifen.translator.TestSupport.waitFor
import com.galrifen.translator.database.AppDatabase
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class TranslateRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: String

    @Before
    fun setUp() {
        host = TestSupport.startServer()
        PreferenceStore(app).targetLanguageCode = "fr"
    }

    private fun translate(text: String): String =
        TranslateRepository().translate(app, "English", "French", text).subscribeOn(Schedulers.io()).blockingFirst()

    private fun cached(text: String) = Maybe.fromCallable {
        AppDatabase.getDatabase(app).translationDao().findTranslation(text, "English", "French")
    }.subscribeOn(Schedulers.io()).blockingGet() != null

    private fun <T> withHost(url: String, block: () -> T): T {
        System.setProperty("translator.api.host", url)
        try { return block() } finally { System.setProperty("translator.api.host", host) }
    }

    @Test
    fun newInputIsAskedForAndRepeatComesFromCacheWithoutRequest() {
        // The answer is the text prefixed with the target code in brackets, as the local server
        // replies.
        assertEquals("[fr] evening by the lake", translate("evening by the lake"))
        // The row is cached after the answer arrives, so waitFor polls for it.
        waitFor { cached("evening by the lake") }
        // Binding port 0 picks a free port, and closing the socket at once leaves nothing
        // listening there, so any request would fail; a correct answer shows the repeat came from
        // the cache.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        assertEquals("[fr] evening by the lake", withHost("http://127.0.0.1:$closedPort") { translate("evening by the lake") })
    }

    @Test
    fun offlineGivesEmptyTextAndTellsUser() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Offline, the result is an empty string rather than an error, and a toast tells the user.
        assertEquals("", translate("night on the hill"))
        waitFor { ShadowToast.getTextOfLatestToast() == "Please check internet connection" }
        assertFalse(cached("night on the hill"))
    }

    @Test
    fun serviceErrorIsReportedAndNotCached() {
        // the stand-in answers an unknown path with HTTP 404
        assertThrows(RuntimeException::class.java) { withHost("$host/nowhere") { translate("day at the market") } }
        // The failed text is not cached, so the next call goes to the server and succeeds.
        assertFalse(cached("day at the market"))
        assertEquals("[fr] day at the market", translate("day at the market"))
    }
}
