/*
 * Checks that IntSettingStore and SettingsStore load their defaults (0, 0 and 1), that each save
 * lands in the matching PreferenceStore field, and that later loads return the saved values. Loads
 * return observables, read with blockingFirst, which waits for the first value.
 */
package app.translator.core.data.repository

import app.prefs.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {

    private val app = RuntimeEnvironment.getApplication()

    // The stores must write where the screens and the speech engine read (PreferenceStore).
    @Test
    fun storesStartAtTheDefaultsAndSaveWhereTheAppReads() {
        assertEquals(0, IntSettingStore.load(app).blockingFirst())
        assertEquals(0, SettingsStore.loadSpeakVoice(app).blockingFirst())
        assertEquals(1, SettingsStore.loadVoiceSpeed(app).blockingFirst())
        IntSettingStore.save(app, 2)
        SettingsStore.saveSpeakVoice(app, 1)
        SettingsStore.saveVoiceSpeed(app, 0)
        SettingsStore.saveAutoSpeak(app, true)
        val prefs = PreferenceStore(app)
        // The saved 2, 1 and 0 show up as appTheme, speakVoice and speakVoiceSpeed, so
        // IntSettingStore holds the theme.
        assertEquals(listOf(2, 1, 0), listOf(prefs.appTheme, prefs.speakVoice, prefs.speakVoiceSpeed))
        assertTrue(prefs.isAutoSpeak)
        assertEquals(2, IntSettingStore.load(app).blockingFirst())
        assertEquals(1, SettingsStore.loadSpeakVoice(app).blockingFirst())
        assertEquals(0, SettingsStore.loadVoiceSpeed(app).blockingFirst())
    }
}
