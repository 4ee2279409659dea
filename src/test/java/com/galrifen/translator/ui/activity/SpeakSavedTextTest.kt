/*
 * Tests text-to-speech from a saved row on the saved screen and on the dashboard, and from the
 * read screen. setUp releases SpeechManager, registers Hindi with ShadowTextToSpeech and saves one
 * "namaste" translation, in that order. engine() finishes the engine's setup by calling its init
 * listener with SUCCESS by hand. Because it is called after the click that queues speech, the
 * tests expect text queued before init to be spoken once init succeeds.
 */
package com.galrifen.translator.ui.activity

import android.content.ClipboardManager
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.core.translate.data.helper.SpeechManager
import app.data.language.TranslationSaver
import app.view.ids.ViewIds
import com.galrifen.translator.R
import com.galrifen.translator.TestSupport
import com.galrifen.translator.TestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SpeakSavedTextTest {

    @Before
    fun setUp() {
        TestSupport.startServer()
        // Releasing the shared manager means the engine checked later is created within this test.
        SpeechManager.release()
        // Hindi is the saved row's target language; marking it available lets speech go ahead.
        ShadowTextToSpeech.addLanguageAvailability(Locale("hi"))
        // blockingFirst finishes the save before any activity is built, so the list holds exactly
        // one row.
        TranslationSaver.saveTranslationAsync("namaste", "English", "Hindi").blockingFirst()
    }

    private fun engine(): TextToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        .also { shadowOf(it).onInitListener.onInit(TextToSpeech.SUCCESS) }

    private fun firstRow(rv: RecyclerView): View {
        waitFor { rv.childCount == 1 }
        return rv.getChildAt(0)
    }

    @Test
    fun savedRowIconAndReadScreenListenSpeakTheTextCopyCopiesItAndOpeningTheReadScreenStopsSpeech() {
        val list = Robolectric.buildActivity(SavedTranslationActivity::class.java).setup().get()
        val row = firstRow(list.findViewById(R.id.rv_saved_recyclerview))
        // Clicking iv_saved_copy_icon is expected to speak the row's text.
        row.findViewById<View>(R.id.iv_saved_copy_icon).performClick()
        val tts = engine()
        assertEquals(listOf("namaste"), shadowOf(tts).spokenTextList)

        row.performClick()
        // The intent the row tap started is used to build the read screen, whose creation is
        // expected to stop ongoing speech.
        val read = Robolectric.buildActivity(ReadTranslationActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertTrue(shadowOf(tts).isStopped)
        val text = read.findViewById<EditText>(ViewIds.et_read_trans_text)
        waitFor { text.text.toString() == "namaste" }
        read.findViewById<View>(ViewIds.rl_read_copy_layout).performClick()
        val clipboard = read.getSystemService(ClipboardManager::class.java)
        assertEquals("namaste", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The edited text is spoken next, so the list grows to two entries in order.
        text.setText("dhanyavaad")
        read.findViewById<View>(ViewIds.rl_read_listen_layout).performClick()
        assertEquals(listOf("namaste", "dhanyavaad"), shadowOf(tts).spokenTextList)
    }

    @Test
    fun dashboardRowIconSpeaksAndLeavingTheDashboardReleasesTheEngine() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        firstRow(main.get().findViewById(R.id.rv_saved_translation))
            .findViewById<View>(R.id.iv_saved_copy_icon).performClick()
        val tts = engine()
        assertEquals("namaste", shadowOf(tts).lastSpokenText)

        // Destroying the dashboard is expected to shut the engine down.
        main.pause().stop().destroy()
        assertTrue(shadowOf(tts).isShutdown)
    }
}
