/*
 * Checks that the main screen shows the no-internet pendulum dialog while offline, styled by the
 * stored app theme, and dismisses it once a network arrives. shown filters the dialogs Robolectric
 * has recorded down to that dialog type without duplicates, so its size counts the distinct
 * dialogs shown so far.
 */
package app.data.language

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.ContextThemeWrapper
import android.widget.TextView
import app.prefs.PreferenceStore
import com.galrifen.internetconnection.NoInternetDialogPendulum
import com.galrifen.translator.R
import com.galrifen.translator.TestSupport
import com.galrifen.translator.TestSupport.waitFor
import com.galrifen.translator.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NoInternetDialogHelperTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun shown() = ShadowDialog.getShownDialogs().filterIsInstance<NoInternetDialogPendulum>().distinct()

    @Test
    fun offlineShowsItInTheThemesStyleAndTheConnectionDismissesIt() {
        TestSupport.startServer()
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // A null active network info makes the device look offline.
        cm.setActiveNetworkInfo(null)
        // Black and blue screens get the light dialog, white ones the dark one.
        val styles = listOf(R.style.Dialog_Pendulum, R.style.Dialog_Pendulum, R.style.Dialog_Pendulum_Dark)
        // Themes 0 and 1 expect the light style and theme 2 the dark one; each pass opens a new
        // screen, so the distinct count grows by one each time, and for theme 2 the test waits for
        // three dialogs.
        for ((theme, style) in styles.withIndex()) {
            PreferenceStore(app).appTheme = theme
            val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
            waitFor { shown().size == theme + 1 && shown().last().isShowing }
            val dialog = shown().last()
            assertEquals(style, (dialog.context as ContextThemeWrapper).themeResId)
            assertEquals("No Internet", dialog.findViewById<TextView>(R.id.tv_pendulum_title).text.toString())
            // The first two screens are torn down; the last stays open so that its dialog can be
            // dismissed below.
            if (theme < 2) screen.pause().stop().destroy()
        }
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The connection is announced by calling each registered callback directly, over a copy of
        // the list so that iteration holds even if a callback unregisters itself.
        cm.networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Only the last dialog is checked, since it belongs to the screen still running.
        waitFor { !shown().last().isShowing }
    }
}
