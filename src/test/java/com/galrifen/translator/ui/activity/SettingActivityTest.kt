/*
 * Tests the settings screen against PreferenceStore in both directions: some tests write
 * preferences before the activity is built and check the shown state, others click controls and
 * read the stored values back. It covers folding cards, choosing a theme and restarting through
 * SplashActivity, the speech options, picking a target language from the sheet, and the result
 * returned on back.
 */
package com.galrifen.translator.ui.activity

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.translate.Language
import app.prefs.PreferenceStore
import app.translator.ui.language.LanguageSelectFragment
import app.view.ids.ViewIds
import com.galrifen.translator.R
import com.galrifen.translator.TestSupport
import com.galrifen.translator.TestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built on the application context, so this store holds the values the activity reads when it
     * opens.
     */
    private val prefs = PreferenceStore(app)

    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.checked(id: Int) = findViewById<CompoundButton>(id).isChecked

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsStoredSettingsAndFoldsEachCard() {
        // Theme 1, voice 0 and speed 2 are expected to show as the blue theme, the female voice
        // and fast speed in the checks below.
        prefs.primaryLanguage = "French"; prefs.targetLanguage = "German"; prefs.appTheme = 1
        prefs.isAutoSpeak = true; prefs.speakVoice = 0; prefs.speakVoiceSpeed = 2
        val a = open()
        // Waits for the last-bound fields before asserting the rest.
        waitFor { a.text(ViewIds.tv_card1_heading_target) == "German" && a.checked(ViewIds.rb_voice_speed_fast) }
        assertEquals("French", a.text(ViewIds.tv_select_primary_lang))
        assertTrue(a.checked(ViewIds.rb_blue_theme) && a.checked(ViewIds.sc_card3_switch) && a.checked(ViewIds.rb_speak_voice_female))

        val cards = listOf(
            Triple(ViewIds.iv_card1_arrow, ViewIds.rl_setting_card1_title, ViewIds.rl_card1_target_lang),
            Triple(ViewIds.iv_card4_arrow, ViewIds.rl_card4_heading, ViewIds.rg_card4),
            Triple(ViewIds.iv_card5_arrow, ViewIds.rl_card5_heading, ViewIds.rg_card5),
            Triple(ViewIds.iv_card6_arrow, ViewIds.rl_card6_heading, ViewIds.rg_card6))
        // For each card, the arrow opens the body and the heading closes it again.
        for ((arrow, heading, body) in cards) {
            a.click(arrow)
            assertEquals(View.VISIBLE, a.findViewById<View>(body).visibility)
            a.click(heading)
            assertEquals(View.GONE, a.findViewById<View>(body).visibility)
        }
    }

    @Test
    fun choosingAThemeStoresItAndRestartsIntoIt() {
        // Each triple maps a button to its stored code and expected colorPrimary: white 2, blue 1,
        // black 0.
        for ((button, code, primary) in listOf(
            Triple(ViewIds.rb_white_theme, 2, "#FFFFFF"),
            Triple(ViewIds.rb_blue_theme, 1, "#1565C0"),
            Triple(ViewIds.rb_black_theme, 0, "#212121"))) {
            val a = open()
            a.click(button)
            assertEquals(code, prefs.appTheme)
            assertTrue(a.isFinishing)
            // Choosing a theme finishes the screen and starts SplashActivity, not a recreated
            // settings screen.
            assertEquals(SplashActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
            // A fresh activity resolves colorPrimary from its theme, showing the stored code takes
            // effect on the next creation.
            val value = TypedValue().also { open().theme.resolveAttribute(R.attr.colorPrimary, it, true) }
            assertEquals(Color.parseColor(primary), value.data)
        }
    }

    @Test
    fun speechSettingsAreStoredAndShownOnReopening() {
        val a = open()
        // Waits until the default, normal speed, is bound before the clicks change it.
        waitFor { a.checked(ViewIds.rb_voice_speed_normal) }
        a.click(ViewIds.sc_card3_switch)
        a.click(ViewIds.rb_speak_voice_male)
        a.click(ViewIds.rb_voice_speed_slow)
        // The switch on gives isAutoSpeak true, male gives voice 1, and slow gives speed 0.
        assertTrue(prefs.isAutoSpeak)
        assertEquals(1, prefs.speakVoice)
        assertEquals(0, prefs.speakVoiceSpeed)
        val b = open()
        waitFor { b.checked(ViewIds.rb_speak_voice_male) && b.checked(ViewIds.rb_voice_speed_slow) }
        assertTrue(b.checked(ViewIds.sc_card3_switch))
    }

    @Test
    fun languageRowOpensTheSheetAndShowsThePick() {
        TestSupport.startServer()
        // Two languages are stored, so the sheet list is expected to show exactly two rows, with
        // German at child 1.
        prefs.setLanguagesList(listOf("fr" to "French", "de" to "German").map { (c, n) -> Language().apply { code = c; name = n } })
        val a = open()
        a.click(ViewIds.iv_setting_select_translang)
        waitFor { a.supportFragmentManager.findFragmentByTag("SelectLanguageFragment") != null }
        val sheet = a.supportFragmentManager.findFragmentByTag("SelectLanguageFragment") as LanguageSelectFragment
        // Opened from settings, the sheet is expected to have selectMode off.
        assertFalse(sheet.selectMode)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_recyclerview)
        waitFor { list.childCount == 2 }
        list.getChildAt(1).performClick()
        waitFor { a.text(ViewIds.tv_select_target_lang) == "German" }
        assertEquals("German", a.text(ViewIds.tv_card1_heading_target))
    }

    @Test
    fun backReturnsThemeChanged() {
        val a = open()
        a.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // The default of true makes this fail if the extra is missing, so it proves themeChanged
        // was sent as false.
        assertFalse(shadowOf(a).resultIntent.getBooleanExtra("themeChanged", true))
        assertTrue(a.isFinishing)
    }
}
