/*
 * Tests TranslationActivity's microphone input and speech output under Robolectric. setUp releases
 * SpeechManager so each test gets a new engine. recognizer idles the main looper before reading
 * the latest SpeechRecognizer, engine completes TTS init, translate goes through edit, type and
 * translate and then waits for output, and answer feeds a permission outcome back through the
 * activity-result path. The tests cover appending a recognised phrase, the permission flow with
 * its rationale and settings dialogs, the two ways listening stops, spoken output with its
 * language, rate and error, and auto-speak.
 */
package com.galrifen.translator.ui.activity

import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.core.translate.data.helper.SpeechManager
import app.prefs.PreferenceStore
import app.view.ids.ViewIds
import com.galrifen.translator.R
import com.galrifen.translator.TestSupport
import com.galrifen.translator.TestSupport.waitFor
import com.galrifen.translator.viewmodel.TranslationViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TranslationActivitySpeechTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceStore(app)

    @Before
    fun setUp() = SpeechManager.release()

    private fun open() = Robolectric.buildActivity(TranslationActivity::class.java).setup().get()

    private fun TranslationActivity.view(id: Int): View = findViewById(id)

    private fun TranslationActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * createdFromResId gives the drawable's resource id, so the icon state is compared as a
     * resource id.
     */
    private fun TranslationActivity.micIcon() = shadowOf(findViewById<ImageView>(ViewIds.iv_mic_icon).drawable).createdFromResId

    /**
     * The rl_bottom bar is visible only while listening.
     */
    private fun TranslationActivity.bar() = view(ViewIds.rl_bottom).visibility

    private fun recognizer(): ShadowSpeechRecognizer {
        // Idles first so work posted by the mic click has run before the latest recognizer is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
    }

    private fun engine(): TextToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        .also { shadowOf(it).onInitListener.onInit(TextToSpeech.SUCCESS) }

    private fun TranslationActivity.translate(input: String): String {
        view(ViewIds.edit_input_text).performClick()
        findViewById<EditText>(ViewIds.input_text).setText(input)
        view(ViewIds.translate_text).performClick()
        // Waits for both the echoed input and a non-empty output, since the output alone could be
        // stale.
        waitFor { text(ViewIds.dash_input_text) == input && text(ViewIds.dash_output_text).isNotEmpty() }
        return text(ViewIds.dash_output_text)
    }

    @Test
    fun micListensAndAppendsTheFinalResultToWhatWasTyped() {
        // With the permission granted, the mic click goes straight to listening.
        shadowOf(app).grantPermissions(RECORD_AUDIO)
        val a = open()
        a.findViewById<EditText>(ViewIds.input_text).setText("hello")
        a.view(ViewIds.iv_mic_icon).performClick()
        assertEquals(View.VISIBLE, a.bar())
        assertEquals(R.drawable.ic_mic_icon_cross, a.micIcon())

        recognizer().triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("world"))
        })
        // The final result "world" joins the typed "hello" with a space, then the bar hides and
        // the icon returns to the mic.
        assertEquals("hello world", a.text(ViewIds.input_text))
        assertEquals(View.GONE, a.bar())
        assertEquals(R.drawable.ic_mic_icon, a.micIcon())
    }

    /** Answers the last permission request the way the system does, through the activity result. */
    private fun TranslationActivity.answer(result: Int) {
        // Pops the request from the plain started-activity queue too, so a later
        // nextStartedActivity returns the settings intent and not this request.
        shadowOf(this).nextStartedActivity
        // Carries the permission names and results under PackageManager's request-permission extra
        // keys, which is where the activity reads the outcome.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(RECORD_AUDIO))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
    }

    private fun clickGrant(): AlertDialog {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles after the positive click so work the dialog posts has run before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun missingPermissionIsAskedForAndADenialShowsTheRationaleOrTheSettingsDialog() {
        shadowOf(app).denyPermissions(RECORD_AUDIO)
        val a = open()
        a.view(ViewIds.iv_mic_icon).performClick()
        val asked = shadowOf(a).lastRequestedPermission
        // The activity asks for RECORD_AUDIO alone with request code 100.
        assertEquals(100, asked.requestCode)
        assertArrayEquals(arrayOf(RECORD_AUDIO), asked.requestedPermissions)

        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true)
        a.answer(PackageManager.PERMISSION_DENIED)
        // With the rationale flag true, a denial shows the permission_message dialog, and granting
        // from it issues a new request.
        assertEquals(a.getString(R.string.permission_message), shadowOf(clickGrant()).message)
        assertNotSame(asked, shadowOf(a).lastRequestedPermission)

        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(RECORD_AUDIO, false)
        a.answer(PackageManager.PERMISSION_DENIED)
        // With the rationale flag false, a denial shows the open-settings dialog, whose positive
        // button opens this package's app-details settings.
        assertEquals(a.getString(R.string.open_setting_page_message), shadowOf(clickGrant()).message)
        val settings = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${a.packageName}", settings.dataString)
        assertEquals(View.GONE, a.bar())
        // After a denial no recognizer is ever created, and the listening bar stays hidden.
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer())

        a.view(ViewIds.iv_mic_icon).performClick()
        // A grant after another mic click starts listening with a recognizer intent.
        a.answer(PackageManager.PERMISSION_GRANTED)
        assertEquals(View.VISIBLE, a.bar())
        assertNotNull(recognizer().lastRecognizerIntent)
    }

    @Test
    fun theCrossOrTheInputLimitStopsListening() {
        shadowOf(app).grantPermissions(RECORD_AUDIO)
        val a = open()
        a.view(ViewIds.iv_mic_icon).performClick()
        a.view(ViewIds.cross_ripple).performClick()
        assertEquals(View.GONE, a.bar())
        assertEquals(R.drawable.ic_mic_icon, a.micIcon())

        a.view(ViewIds.iv_mic_icon).performClick()
        assertEquals(View.VISIBLE, a.bar())
        // 1200 characters are cut to 1000, and reaching the limit also stops listening.
        a.findViewById<EditText>(ViewIds.input_text).setText("x".repeat(1200))
        assertEquals(1000, a.text(ViewIds.input_text).length)
        assertEquals(View.GONE, a.bar())
        assertEquals(R.drawable.ic_mic_icon, a.micIcon())
    }

    @Test
    fun speakerSpeaksTheOutputInTheTargetLanguageAtTheStoredSpeedOrShowsTheVoiceError() {
        TestSupport.startServer()
        // Target fr and speed 0 lead to French speech at rate 50 below.
        prefs.targetLanguageCode = "fr"
        prefs.speakVoiceSpeed = 0
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH)
        val a = open()
        val tts = engine()
        val output = a.translate("good morning")
        // Without auto-speak, translating alone speaks nothing.
        assertNull(shadowOf(tts).lastSpokenText)

        a.view(ViewIds.dash_speak_icon).performClick()
        assertEquals(output, shadowOf(tts).lastSpokenText)
        assertEquals(Locale.FRENCH, shadowOf(tts).currentLanguage)
        // Stored speed 0 gives rate 50, because the platform keeps setSpeechRate's value times
        // 100, so this means 0.5.
        assertEquals(50, ReflectionHelpers.getField<Bundle>(tts, "mParams").getInt(TextToSpeech.Engine.KEY_PARAM_RATE))

        // German was never registered as available, so the speaker shows the voice error toast
        // instead of speaking.
        prefs.targetLanguageCode = "de"
        a.view(ViewIds.dash_speak_icon).performClick()
        assertEquals(a.getString(R.string.voice_speech_error_tts), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withAutoSpeakOnEachNewTranslationIsSpokenWhenItArrives() {
        TestSupport.startServer()
        prefs.isAutoSpeak = true
        ShadowTextToSpeech.addLanguageAvailability(Locale("hi"))
        val a = open()
        val tts = engine()
        // Waits until the view model flags output for speaking before translating, so both
        // translations are spoken.
        waitFor { ViewModelProvider(a)[TranslationViewModel::class.java].speakOutputLiveData.value == true }
        val first = a.translate("good morning")
        val second = a.translate("good night")
        // Both outputs are spoken in arrival order.
        assertEquals(listOf(first, second), shadowOf(tts).spokenTextList)
    }
}
