/*
 * Shows a bottom-anchored dialog to confirm deleting saved translations. Confirming calls
 * SavedTranslations to delete either one entry by position or the flagged entries in items, then
 * finishes or refreshes the host activity. Cancel only dismisses the dialog.
 */
package app.data.language

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.model.TranslationData
import com.galrifen.translator.R
import com.galrifen.translator.ui.activity.SavedTranslationActivity

class TranslationDeleteDialog(private val activity: Activity) {
    fun show(singleEntry: Boolean, position: Int, items: List<TranslationData?>?) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val params = dialog.window?.attributes
        val rect = Rect()
        params?.gravity = Gravity.BOTTOM
        // Clears only the dim-behind bit, so the screen behind stays undimmed while the other
        // window flags are kept.
        params?.let { it.flags = it.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv() }
        dialog.window?.attributes = params
        // Reads the window's visible area so the dialog can be sized against it.
        dialog.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val height = dialog.window?.attributes?.height
        if (height != null) {
            // Width is 90% of the visible frame, truncated: a 1080 px frame gives 972 px. The
            // height already set in the attributes is kept.
            dialog.window?.setLayout((rect.width() * 0.9f).toInt(), height)
        }
        // Back or a tap outside also dismisses the dialog without deleting anything.
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.confirmation_prompt)
        // These lookups must follow setContentView, or findViewById returns null and the first
        // use throws.
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = activity.resources.getString(R.string.delete)
        val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
        tvMessage.text = activity.resources.getString(R.string.delete_message)
        val btnDelete = dialog.findViewById<TextView>(R.id.tv_positive)
        btnDelete.text = activity.resources.getString(R.string.delete)
        val btnCancel = dialog.findViewById<TextView>(R.id.tv_negative)

        btnDelete.setOnClickListener {
            onPositiveClick(singleEntry, position, items, dialog, it)
        }

        btnCancel.setOnClickListener {
            onNegativeClick(dialog, it)
        }

        dialog.show()
    }

    private fun onNegativeClick(dialog: Dialog, it: View?) {
        dialog.cancel()
    }

    private fun onPositiveClick(singleEntry: Boolean, position: Int, items: List<TranslationData?>?, dialog: Dialog, it: View?) {
        // A single entry is removed by position and the screen closed. Otherwise the stored
        // list is rewritten and the host refreshed.
        if (singleEntry) {
            // Delete Translation Model
            SavedTranslations.deleteAt(activity, position)
            // After a single deletion the host activity is finished rather than refreshed.
            activity.finish()
        } else {
            // Delete From List
            SavedTranslations.deleteSelected(activity, items)
            (activity as SavedTranslationActivity).refreshList()
        }
        // Runs on both paths. In the single-entry case the dialog is cancelled after finish() has
        // been requested.
        dialog.cancel()
    }
}
