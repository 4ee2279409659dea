/*
 * Checks that the settings item in EditorActivity's toolbar menu shows the "click on setting"
 * toast.
 */
package com.galrifen.translator.ui.activity

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import app.view.ids.ViewIds
import com.galrifen.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditorActivityTest {

    @Test
    fun settingsMenuItemShowsItsToast() {
        val a = Robolectric.buildActivity(EditorActivity::class.java).setup().get()
        // Runs posted main-thread work so the toolbar menu is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = a.findViewById<Toolbar>(ViewIds.editor_translation_toolbar).menu
        // True means an item with this id was found and its action invoked.
        assertTrue(menu.performIdentifierAction(R.id.action_settings, 0))
        assertEquals("click on setting", ShadowToast.getTextOfLatestToast())
    }
}
