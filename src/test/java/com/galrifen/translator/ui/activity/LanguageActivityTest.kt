/*
 * Walks LanguageActivity's two pickers using the Screens helpers. The arrow refuses to move on
 * until a target is chosen; each picker opens a bottom sheet whose selectMode is true for the
 * source and false for the target, and a pick stores name, code and position, closes the sheet and
 * updates the row label. Offline, a picker opens the no-internet dialog instead of the sheet.
 */
package com.galrifen.translator.ui.activity

import android.net.ConnectivityManager
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.prefs.PreferenceStore
import com.galrifen.internetconnection.NoInternetDialogPendulum
import com.galrifen.translator.R
import com.galrifen.translator.TestSupport
import com.galrifen.translator.engine.TransLaunchFullAdsActivity
import com.galrifen.translator.ui.activity.Screens.click
import com.galrifen.translator.ui.activity.Screens.idle
import com.galrifen.translator.ui.activity.Screens.openLanguageScreen
import com.galrifen.translator.ui.activity.Screens.pick
import com.galrifen.translator.ui.activity.Screens.sheet
import com.galrifen.translator.ui.activity.Screens.text
import com.galrifen.translator.ui.activity.Screens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestSupport.startServer()
        // Stored before any screen opens; without it a sheet shows the connection message instead
        // of a list, as MainActivityTest checks.
        Screens.storeServedLanguages()
    }

    @Test
    fun pickingTheTargetLanguage() {
        val activity = openLanguageScreen()
        click(activity, R.id.rl_bottom_right_arrow)
        assertEquals(activity.getString(R.string.select_target_language), ShadowToast.getTextOfLatestToast())
        // With no target the arrow only toasts and starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        click(activity, R.id.rl_target_lang)
        val sheet = sheet(activity)!!
        assertFalse(sheet.selectMode)
        // Both the list and the search view arrive later, so both are awaited before the count is
        // taken.
        until { sheet.adapter.itemCount > 0 && sheet.toolbar.menu.findItem(R.id.action_search)?.actionView != null }
        val all = sheet.adapter.itemCount
        val search = sheet.toolbar.menu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery("zzz", false)
        idle()
        // A query with no match toasts and keeps the full list rather than emptying it.
        assertEquals("No Data Found..", ShadowToast.getTextOfLatestToast())
        assertEquals(all, sheet.adapter.itemCount)
        search.setQuery("FRE", false)
        idle()
        // Upper-case "FRE" still finds "French", so matching ignores case.
        assertEquals(listOf("French"), (0 until sheet.adapter.itemCount).map { sheet.adapter.getItem(it)!!.name })
        search.setQuery("", false)
        idle()
        assertEquals(all, sheet.adapter.itemCount)

        pick(sheet, "French")
        val prefs = PreferenceStore(app)
        assertEquals("French", prefs.targetLanguage)
        assertEquals("fr", prefs.targetLanguageCode)
        // The stored position is French's index in the stored language list.
        assertEquals(prefs.getLanguagesList().indexOfFirst { it.code == "fr" }, prefs.selectedTargetPosition)
        // The sheet is gone right after the pick, while the label updates later and is awaited.
        assertNull(sheet(activity))
        until { text(activity, R.id.tv_langauge_screen_target) == "French" }

        click(activity, R.id.rl_bottom_right_arrow)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TransLaunchFullAdsActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickingTheSourceLanguageKeepsTheTarget() {
        val activity = openLanguageScreen()
        click(activity, R.id.rl_primary_lang)
        val sheet = sheet(activity)!!
        assertTrue(sheet.selectMode)
        pick(sheet, "German")
        val prefs = PreferenceStore(app)
        assertEquals("German" to "de", prefs.primaryLanguage to prefs.primaryLanguageCode)
        // The target keeps its unset placeholder text when only the source is picked.
        assertEquals("Choose Language", prefs.targetLanguage)
        until { text(activity, R.id.tv_langauge_screen_primary) == "German" }
    }

    @Test
    fun offlineThePickersShowTheNoInternetDialogInstead() {
        val activity = openLanguageScreen()
        // The network goes away after the screen opens, so the check runs at the click.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        click(activity, R.id.rl_target_lang)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is NoInternetDialogPendulum)
        assertEquals("No Internet", dialog.findViewById<TextView>(R.id.tv_pendulum_title).text.toString())
        assertNull(sheet(activity))
    }
}
