/*
 * Tests the launcher flow from SplashActivity. A first launch shows the "lets go" button after
 * 2000 ms of looper time, goes through the plans list for a result, and lands on the language
 * screen. A returning user goes through the launch ad to the dashboard. A third test checks that
 * the splash stores the served language list sorted by name and that the pickers show it.
 * Activities are built one at a time from the intents each one starts, and results are handed back
 * by hand.
 */
package com.galrifen.translator.ui.activity

import android.app.Application
import android.view.View
import app.api.translate.Language
import app.data.language.LanguagePrefs
import app.prefs.PreferenceStore
import com.galrifen.translator.R
import com.galrifen.translator.TestSupport
import com.galrifen.translator.engine.TransLaunchFullAdsActivity
import com.galrifen.translator.ui.activity.Screens.click
import com.galrifen.translator.ui.activity.Screens.idle
import com.galrifen.translator.ui.activity.Screens.openLanguageScreen
import com.galrifen.translator.ui.activity.Screens.sheet
import com.galrifen.translator.ui.activity.Screens.text
import com.galrifen.translator.ui.activity.Screens.until
import com.google.gson.Gson
import engine.app.config.AppConfig
import engine.app.fcm.FcmPreferences
import engine.app.inapp.BillingListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Each test starts the test server before the splash makes its request.
        TestSupport.startServer()
    }

    private fun launch(): SplashActivity {
        // Confirms the package's launch intent resolves to SplashActivity before building it from
        // that intent.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    @Test
    fun firstLaunchGoesThroughThePlansListToTheLanguageScreen() {
        val splash = launch()
        val letsGo = splash.findViewById<View>(R.id.btn_lets_go)
        // Hidden at first; it shows only after 2000 ms of looper time has passed.
        assertFalse(letsGo.isShown)
        idle(2000)
        assertTrue(letsGo.isShown)
        letsGo.performClick()
        // The splash starts the plans list for a result; this intent is reused both to build it
        // and to return its result.
        val plansRequest = shadowOf(splash).nextStartedActivityForResult
        assertEquals(BillingListActivity::class.java.name, plansRequest.intent.component!!.className)
        val plans = Robolectric.buildActivity(BillingListActivity::class.java, plansRequest.intent).setup().get()
        assertFalse(AppConfig.isPremium(plans))
        // Continuing with ads is expected to finish the plans screen while the user is still not
        // premium.
        click(plans, R.id.conti_with_ads)
        assertTrue(plans.isFinishing)
        // receiveResult hands the plans result back to the splash, which then moves on to the
        // language screen.
        shadowOf(splash).receiveResult(plansRequest.intent, shadowOf(plans).resultCode, shadowOf(plans).resultIntent)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // Reaching the language screen clears the first-launch flag.
        assertFalse(FcmPreferences(app).isFirstLaunch)
        openLanguageScreen(next)
    }

    @Test
    fun returningUserGoesThroughTheLaunchAdToTheDashboard() {
        // The string "false" and a stored French target mark a returning user.
        FcmPreferences(app).firstLaunchValue = "false"
        LanguagePrefs.setTargetLanguage("French", "fr")
        val splash = launch()
        idle(2000)
        assertFalse(splash.findViewById<View>(R.id.btn_lets_go).isShown)
        val adIntent = shadowOf(splash).nextStartedActivity
        assertEquals(TransLaunchFullAdsActivity::class.java.name, adIntent.component!!.className)
        // The ad screen is told which ad to show through the "full_ads_type" extra.
        assertEquals("Launch", adIntent.getStringExtra("full_ads_type"))
        val ad = Robolectric.buildActivity(TransLaunchFullAdsActivity::class.java, adIntent).setup().get()
        // One idle is enough for the ad screen to finish and start MainActivity.
        idle()
        assertTrue(ad.isFinishing)
        val mainIntent = shadowOf(ad).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        until { text(main, R.id.tv_primary_lang) == "English" && text(main, R.id.tv_target_lang) == "French" }
    }

    /** Issue 9: the splash's request stores the service's list through LanguageSelector.storeLanguages. */
    @Test
    fun splashStoresTheServiceLanguagesAndThePickersShowThem() {
        // The expected names come from the same languages.json resource, sorted, since the store
        // is expected to keep them by name.
        val served = Gson().fromJson(javaClass.getResource("/languages.json")!!.readText(), Array<Language>::class.java)
            .map { it.name!! }.sorted()
        val prefs = PreferenceStore(app)
        launch()
        until { prefs.getLanguagesList().isNotEmpty() }
        assertEquals(served, prefs.getLanguagesList().map { it.name })
        // selectedPosition is expected to index English within the sorted list.
        assertEquals(served.indexOf("English"), prefs.selectedPosition)
        // Codes stay paired with names, so French is looked up at its sorted index.
        assertEquals("fr", prefs.getLanguagesList()[served.indexOf("French")].code)

        val languages = openLanguageScreen()
        click(languages, R.id.rl_target_lang)
        val sheet = sheet(languages)!!
        // The target picker is expected to show the stored list in the same order.
        until { sheet.adapter.itemCount == served.size }
        assertEquals(served, (0 until served.size).map { sheet.adapter.getItem(it)!!.name })
    }
}
