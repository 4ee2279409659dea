/*
 * Tests ReadTranslationActivity, which opens one saved translation by its "position" extra and
 * lets it be edited, saved, deleted or shared. Three translations are saved before each test and
 * the stored list keeps them newest first, so positions 0, 1 and 2 hold "three", "two" and "one".
 * Saving and leaving with changes go through a confirm dialog; each path that completes finishes
 * the activity.
 */
package com.galrifen.translator.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.language.TranslationSaver
import app.prefs.PreferenceStore
import app.view.ids.ViewIds
import com.galrifen.translator.R
import com.galrifen.translator.TestSupport.waitFor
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReadTranslationActivityTest {

    /**
     * blockingFirst waits for each save, so the three are stored in this order.
     */
    @Before
    fun saveThree() =
        listOf("one", "two", "three").forEach { TranslationSaver.saveTranslationAsync(it, "English", "Hindi").blockingFirst() }

    /**
     * Reads the saved list under its key, reduced to the texts, in stored order.
     */
    private fun stored() = PreferenceStore(RuntimeEnvironment.getApplication()).getTranslationList("save_trans_list").map { it.text }

    private fun open(position: Int): ReadTranslationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadTranslationActivity::class.java).putExtra("position", position)
        val activity = Robolectric.buildActivity(ReadTranslationActivity::class.java, intent).setup().get()
        // The text loads after the activity starts, so the field is awaited before use.
        waitFor { activity.findViewById<EditText>(ViewIds.et_read_trans_text).text.isNotEmpty() }
        return activity
    }

    /**
     * Asserting the title first makes sure the button comes from the expected dialog.
     */
    private fun dialogButton(title: Int, button: Int): View {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(dialog.context.getString(title), dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        return dialog.findViewById(button)
    }

    @Test
    fun tappedRowOpensAndEditedTextIsSavedAtItsPosition() {
        val list = Robolectric.buildActivity(SavedTranslationActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_saved_recyclerview)
        waitFor { rv.childCount == 3 }
        // Row 1 of the saved list opens "two", so rows follow the stored order.
        rv.getChildAt(1).performClick()
        val started = shadowOf(list).nextStartedActivity
        val activity = Robolectric.buildActivity(ReadTranslationActivity::class.java, started).setup().get()
        val edit = activity.findViewById<EditText>(ViewIds.et_read_trans_text)
        waitFor { edit.text.toString() == "two" }
        assertEquals("Hindi", activity.findViewById<TextView>(ViewIds.tv_read_trans_lang).text.toString())
        val save = activity.findViewById<View>(ViewIds.button_read_trans_save)
        // Save is hidden until the text differs from the loaded one.
        assertEquals(View.GONE, save.visibility)

        edit.requestFocus()
        edit.setText("two edited")
        assertEquals(View.VISIBLE, save.visibility)
        save.performClick()
        dialogButton(R.string.save_translation, R.id.tv_positive).performClick()
        // The edit replaces entry 1 in place; the other two keep their order.
        assertEquals(listOf("three", "two edited", "one"), stored())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingAsksToSaveOnlyWhenTheTextChanged() {
        val unchanged = open(0)
        unchanged.findViewById<View>(ViewIds.iv_read_translation_back).performClick()
        assertTrue(unchanged.isFinishing)

        val changed = open(0)
        changed.findViewById<EditText>(ViewIds.et_read_trans_text).setText("three changed")
        changed.onBackPressed()
        // With changed text, back shows the save dialog and the activity stays open.
        assertFalse(changed.isFinishing)
        dialogButton(R.string.save_translation, R.id.tv_negative).performClick()
        assertTrue(changed.isFinishing)
        // The negative button leaves without saving, so the list is unchanged.
        assertEquals(listOf("three", "two", "one"), stored())
    }

    @Test
    fun deleteAsksAndRemovesThatEntry() {
        val activity = open(1)
        activity.findViewById<View>(ViewIds.iv_read_delete).performClick()
        dialogButton(R.string.delete, R.id.tv_positive).performClick()
        // Position 1 is "two", the entry removed.
        assertEquals(listOf("three", "one"), stored())
        assertEquals(activity.getString(R.string.translation_deleted), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareOpensAChooserWithTheText() {
        val activity = open(2)
        activity.findViewById<View>(ViewIds.rl_read_share_layout).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser wraps the send intent; position 2 is "one", the text it carries.
        assertEquals("one", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
