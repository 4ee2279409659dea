/*
 * Tests typed translation against the test server, which, as the assertions expect, returns the
 * input prefixed by the target code, such as "[fr] ...". setUp stores English to French with code
 * fr before each test. translate only fires a request, while translated also waits for the output.
 * cached queries the Room DAO off the main thread, and setNetwork switches the active network off
 * and back on. The tests cover entry from the dashboard and repeats served from the cache, the
 * input limit, the daily allowance and its fallback, the limit info screen, the output actions and
 * saving.
 */
package com.galrifen.translator.ui.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.prefs.PreferenceStore
import com.galrifen.internetconnection.NoInternetDialogPendulum
import com.galrifen.translator.R
import com.galrifen.translator.TestSupport
import com.galrifen.translator.TestSupport.waitFor
import com.galrifen.translator.database.AppDatabase
import engine.app.config.AppConfig
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TranslationActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use builds a new PreferenceStore and reads current values.
     */
    private val prefs get() = PreferenceStore(app)

    @Before
    fun setUp() {
        TestSupport.startServer()
        prefs.primaryLanguage = "English"
        prefs.targetLanguage = "French"
        prefs.targetLanguageCode = "fr"
    }

    private fun open(intent: Intent = Intent(app, TranslationActivity::class.java)) =
        Robolectric.buildActivity(TranslationActivity::class.java, intent).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.translate(input: String) {
        findViewById<EditText>(R.id.input_text).setText(input)
        findViewById<View>(R.id.translate_text).performClick()
    }

    private fun Activity.translated(input: String): String {
        translate(input)
        waitFor { text(R.id.dash_input_text) == input && text(R.id.dash_output_text).isNotEmpty() }
        return text(R.id.dash_output_text)
    }

    private fun cached(input: String) = Maybe.fromCallable {
        // Room rejects main-thread queries, so this runs on io; a null row completes the Maybe
        // empty, and blockingGet then returns null.
        AppDatabase.getDatabase(app).translationDao().findTranslation(input, "English", "French")
    }.subscribeOn(Schedulers.io()).blockingGet() != null

    private var connected: NetworkInfo? = null

    private fun setNetwork(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Going offline remembers the current network; going online restores it, or leaves it null
        // if offline was never set.
        if (!on) connected = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(if (on) connected else null)
    }

    @Test
    fun translatesTypedTextFromTheDashboardAndRepeatsFromCache() {
        // the dashboard's no-internet watcher must not probe the internet, so it starts offline
        setNetwork(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { ShadowDialog.getLatestDialog() is NoInternetDialogPendulum }
        main.findViewById<View>(R.id.rl_secondary_card).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(TranslationActivity::class.java.name, started.component?.className)
        setNetwork(true)

        // Opens the screen from the intent the dashboard started, so any extras it carries are
        // used.
        val activity = open(started)
        assertEquals("English", activity.text(R.id.txt_toolbar_pri_lang))
        assertEquals("French", activity.text(R.id.txt_toolbar_target_lang))
        activity.findViewById<EditText>(R.id.input_text).setText("morning over the bay")
        // "morning over the bay" is 20 characters, hence "20/1000".
        assertEquals("20/1000", activity.text(R.id.txt_input_limit))
        activity.findViewById<View>(R.id.translate_text).performClick()
        waitFor { activity.text(R.id.dash_output_text) == "[fr] morning over the bay" }
        assertEquals("morning over the bay", activity.text(R.id.dash_input_text))
        // The input card hides once output is shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_primary_card).visibility)

        waitFor { cached("morning over the bay") }
        // With the code now "de" and the output cleared, getting "[fr]" back proves the cached
        // row, keyed by text and language names, answered.
        prefs.targetLanguageCode = "de" // a new request would now be marked [de]
        activity.findViewById<View>(R.id.edit_input_text).performClick()
        activity.findViewById<TextView>(R.id.dash_output_text).text = ""
        activity.findViewById<View>(R.id.translate_text).performClick()
        waitFor { activity.text(R.id.dash_output_text).isNotEmpty() }
        assertEquals("[fr] morning over the bay", activity.text(R.id.dash_output_text))
    }

    @Test
    fun inputStopsAtLimitAndEmptyInputAsksForText() {
        val activity = open()
        activity.findViewById<EditText>(R.id.input_text).setText("a".repeat(1200))
        // 1200 characters are cut to the 1000 limit.
        assertEquals(1000, activity.findViewById<EditText>(R.id.input_text).text.length)
        assertEquals("1000/1000", activity.text(R.id.txt_input_limit))

        activity.translate("")
        assertEquals("Please add your input", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachTranslationSpendsTheDailyAllowanceAndShortfallGoesToFallbackDialog() {
        val activity = open()
        assertEquals(app.getString(R.string.daily_txt_limit, AppConfig.DAILY_CHAR_LIMIT), activity.text(R.id.txt_daily_limit))
        activity.translated("hello there")
        // "hello there" spends 11 characters: 1000 − 11 = 989, then "bye now" spends 7 for 982.
        assertEquals(989, prefs.charPerDayLimit)
        assertEquals("989", activity.text(R.id.txt_limit))
        activity.findViewById<View>(R.id.edit_input_text).performClick()
        activity.translated("bye now")
        assertEquals("982", activity.text(R.id.txt_limit))

        prefs.charPerDayLimit = 3
        setNetwork(false) // the fallback dialog checks the connection; offline it shows at once
        activity.findViewById<View>(R.id.edit_input_text).performClick()
        activity.translate("hello")
        // "hello" needs 5 but only 3 remain, so a shortfall of 2 is stored and the allowance is
        // left unspent.
        assertEquals(2, prefs.charNeedToTranslate)
        assertEquals(3, prefs.charPerDayLimit)
        waitFor { ShadowDialog.getLatestDialog() is NoInternetDialogPendulum && ShadowDialog.getLatestDialog().isShowing }
        // The fallback shows the dialog in place and starts no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun limitInfoShowsDailyLimitAndClosesOnOk() {
        val activity = open()
        // Tapping rl_animation opens DailyLimitInfoActivity, which is built from that intent.
        activity.findViewById<View>(R.id.rl_animation).performClick()
        val started = shadowOf(activity).nextStartedActivity
        val info = Robolectric.buildActivity(DailyLimitInfoActivity::class.java, started).setup().get()
        assertEquals(app.getString(R.string.daily_limit, AppConfig.DAILY_CHAR_LIMIT), info.text(R.id.txt_limit_exceed_desc))
        info.findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(info.isFinishing)
    }

    @Test
    fun outputActionsCopyShareWhatsAppAndClear() {
        val activity = open()
        val output = activity.translated("thanks for the tea")

        activity.findViewById<View>(R.id.dash_card2_copy_icon).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(output, clipboard.primaryClip!!.getItemAt(0).text.toString())

        activity.findViewById<View>(R.id.dash_card2_share_icon).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent is wrapped in a chooser, so the text is read from its EXTRA_INTENT.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(output, shared.getStringExtra(Intent.EXTRA_TEXT))

        activity.findViewById<View>(R.id.dash_card2_whatsapp_icon).performClick()
        val whatsApp = shadowOf(activity).nextStartedActivity
        assertEquals("com.whatsapp", whatsApp.`package`)
        assertEquals(output, whatsApp.getStringExtra(Intent.EXTRA_TEXT))
        // checkActivities(true) makes starting an intent with no matching activity fail, so the
        // second tap shows the toast.
        shadowOf(app).checkActivities(true) // WhatsApp is not installed here
        activity.findViewById<View>(R.id.dash_card2_whatsapp_icon).performClick()
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast())

        // The cross clears both inputs and shows the input card again.
        activity.findViewById<View>(R.id.dash_cross_icon).performClick()
        assertEquals("", activity.text(R.id.input_text))
        assertEquals("", activity.text(R.id.dash_input_text))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rl_primary_card).visibility)
    }

    @Test
    fun saveStoresOutputNewestFirstAndSavedDialogOpensList() {
        val activity = open()
        val first = activity.translated("see you at the pier")
        activity.findViewById<View>(R.id.dash_card2_save_icon).performClick()
        // Each save is awaited before the next translation, so the stored order reflects save
        // order, newest first.
        waitFor { prefs.getTranslationList("save_trans_list").size == 1 }
        val second = activity.translated("see you at the pier soon")
        activity.findViewById<View>(R.id.dash_card2_save_icon).performClick()
        waitFor { prefs.getTranslationList("save_trans_list").size == 2 }

        val saved = prefs.getTranslationList("save_trans_list")
        assertEquals(listOf(second, first), saved.map { it.text })
        assertEquals("English", saved[0].sourceLang)
        assertEquals("French", saved[0].targetLang)

        // The saved dialog's view action is awaited; tapping it opens the saved list and finishes
        // this screen.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_view)?.visibility == View.VISIBLE }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_saved_successfully).visibility)
        dialog.findViewById<View>(R.id.tv_view).performClick()
        assertEquals(SavedTranslationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
