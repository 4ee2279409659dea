/*
 * Checks TranslationViewModel's daily character allowance and its error path under Robolectric.
 * The allowance tests call consumeDailyQuota and read the stored fields back through
 * PreferenceStore. A false result lets the input through. A true result holds the input back, and
 * charNeedToTranslate records its size. The translation test points the app at an unserved path,
 * waits for errorMessage and expects no translation to be posted.
 */
package com.galrifen.translator.viewmodel

import app.prefs.PreferenceStore
import com.galrifen.translator.TestSupport
import com.galrifen.translator.TestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TranslationViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Builds a new PreferenceStore on each access, so every assertion reads the stored values
     * through a fresh store object.
     */
    private val prefs get() = PreferenceStore(app)
    private val viewModel = TranslationViewModel()

    @Test
    fun firstUseSeedsAllowanceAndSameDaySpendsItUntilShort() {
        // With nothing stored, spending 300 leaves 700, so the seeded allowance is 1000.
        assertFalse(viewModel.consumeDailyQuota(app, 300))
        assertEquals(700, prefs.charPerDayLimit)
        // Spending exactly what is left is still allowed and brings the allowance to 0.
        assertFalse(viewModel.consumeDailyQuota(app, 700))
        assertEquals(0, prefs.charPerDayLimit)
        // Forty characters over an empty allowance are refused: true is returned, 40 is stored as
        // pending and nothing is deducted.
        assertTrue(viewModel.consumeDailyQuota(app, 40))
        assertEquals(40, prefs.charNeedToTranslate)
        assertEquals(0, prefs.charPerDayLimit)
    }

    @Test
    fun zeroAllowanceLetsOnlyEmptyInputThroughAndOtherDaysAreNotCharged() {
        prefs.translateDay = System.currentTimeMillis()
        prefs.charPerDayLimit = 0
        // With nothing left, an empty input still passes and charges nothing.
        assertFalse(viewModel.consumeDailyQuota(app, 0))
        assertEquals(0, prefs.charPerDayLimit)
        assertTrue(viewModel.consumeDailyQuota(app, 25))
        assertEquals(25, prefs.charNeedToTranslate)
        assertEquals(0, prefs.charPerDayLimit)

        // A day stamp 24 hours back is a different day, and there a 500-character input passes
        // while the stored 10 stays untouched.
        prefs.translateDay = System.currentTimeMillis() - 24 * 60 * 60 * 1000L
        prefs.charPerDayLimit = 10
        assertFalse(viewModel.consumeDailyQuota(app, 500))
        assertEquals(10, prefs.charPerDayLimit)
    }

    @Test
    fun failedTranslationIsPostedAsAnError() {
        val host = TestSupport.startServer()
        // the stand-in answers an unknown path with HTTP 404
        System.setProperty("translator.api.host", "$host/nowhere")
        // The host property is process-wide, so finally puts it back even if the wait fails;
        // otherwise later tests would keep calling the unserved path.
        try {
            viewModel.translateInput(app, "English", "French", "noon at the harbour")
            waitFor { viewModel.errorMessage.value != null }
        } finally { System.setProperty("translator.api.host", host) }
        // A failed call posts only the error, and translationLiveData stays null.
        assertNull(viewModel.translationLiveData.value)
    }
}
