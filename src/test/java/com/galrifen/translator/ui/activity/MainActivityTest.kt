/*
 * Exercises MainActivity, the dashboard, with English as source and Chinese (Simplified) as target
 * stored before each test. Labels shorten long names, so the target shows "Chinese...", while the
 * stored values keep the full name and code. The dropdowns open a language sheet that marks the
 * stored language, and the swap control exchanges names and codes in storage and on screen.
 */
package com.galrifen.translator.ui.activity

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.data.language.LanguagePrefs
import app.prefs.PreferenceStore
import com.galrifen.translator.R
import com.galrifen.translator.TestSupport
import com.galrifen.translator.ui.activity.Screens.click
import com.galrifen.translator.ui.activity.Screens.idle
import com.galrifen.translator.ui.activity.Screens.pick
import com.galrifen.translator.ui.activity.Screens.row
import com.galrifen.translator.ui.activity.Screens.sheet
import com.galrifen.translator.ui.activity.Screens.text
import com.galrifen.translator.ui.activity.Screens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val prefs = PreferenceStore(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        TestSupport.startServer()
        LanguagePrefs.setSourceLanguage("English", "en")
        LanguagePrefs.setTargetLanguage("Chinese (Simplified)", "zh")
    }

    private fun open(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The labels fill in after the activity starts, so both are awaited.
        until { text(main, R.id.tv_primary_lang).isNotEmpty() && text(main, R.id.tv_target_lang).isNotEmpty() }
        return main
    }

    @Test
    fun dashboardShowsTheLanguagesAndADropdownPickRefreshesIt() {
        Screens.storeServedLanguages()
        val main = open()
        assertEquals("English", text(main, R.id.tv_primary_lang))
        assertEquals("Chinese...", text(main, R.id.tv_target_lang))

        click(main, R.id.rl_target_lang_dropdown)
        val sheet = sheet(main)!!
        assertFalse(sheet.selectMode)
        // Waits until the sheet has moved its selection off 0, to the stored target's row.
        until { sheet.adapter.getSelectedPosition() != 0 }
        // The stored target's row shows its checkbox.
        assertEquals(View.VISIBLE, row(sheet, "Chinese (Simplified)").findViewById<View>(R.id.checkbox).visibility)
        pick(sheet, "French")
        assertEquals("French" to "fr", prefs.targetLanguage to prefs.targetLanguageCode)
        until { text(main, R.id.tv_target_lang) == "French" }
        // the closed sheet hands the action bar back to the dashboard's toolbar
        until { sheet(main) == null }
        // Setting the action bar's title reaches main_toolbar only if that toolbar is the action
        // bar again.
        main.supportActionBar!!.title = "Dashboard"
        assertEquals("Dashboard", main.findViewById<Toolbar>(R.id.main_toolbar).title)
    }

    @Test
    fun swapControlSwapsTheLanguages() {
        val main = open()
        click(main, R.id.iv_change_lang_icon)
        // Gives the swap time to finish before the labels are read.
        idle(1000)
        assertEquals("Chinese...", text(main, R.id.tv_primary_lang))
        assertEquals("English", text(main, R.id.tv_target_lang))
        // Storage holds the full name "Chinese (Simplified)" even though the label shows it
        // shortened.
        assertEquals(listOf("Chinese (Simplified)", "zh", "English", "en"),
            listOf(prefs.primaryLanguage, prefs.primaryLanguageCode, prefs.targetLanguage, prefs.targetLanguageCode))

        // a fresh dashboard shows the shortened "Chinese..." as source; swapping back swaps the codes too
        val again = open()
        click(again, R.id.iv_change_lang_icon)
        idle(1000)
        assertEquals(listOf("English", "en", "Chinese (Simplified)", "zh"),
            listOf(prefs.primaryLanguage, prefs.primaryLanguageCode, prefs.targetLanguage, prefs.targetLanguageCode))
    }

    @Test
    fun sheetWithoutStoredLanguagesShowsTheConnectionMessage() {
        // This test stores no served languages, unlike the other test here that opens a sheet.
        val main = open()
        click(main, R.id.rl_primary_lang_dropdown)
        val sheet = sheet(main)!!
        assertTrue(sheet.selectMode)
        until { sheet.requireView().findViewById<View>(R.id.tv_check_connection).visibility == View.VISIBLE }
        // The list is hidden while the connection message shows.
        assertEquals(View.GONE, sheet.recyclerView.visibility)
    }
}
