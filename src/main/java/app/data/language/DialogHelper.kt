/*
 * Builds and shows two dialogs that sit at the bottom of the screen for an activity. The first is
 * a confirmation prompt that writes an edited translation back through TranslationSaver. The
 * second is a result dialog whose content depends on the saved flag and rewardCount given at
 * construction. Both share the same window setup: no title, a transparent background, bottom
 * gravity, no dimming behind, and a width of 90% of the visible display frame. The private click
 * handlers are attached as listeners. The positive, negative and view-saved paths also finish the
 * hosting activity, while OK and the cross only dismiss the dialog.
 */
package app.data.language

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galrifen.translator.R
import com.galrifen.translator.ui.activity.SavedTranslationActivity
import engine.app.adshandler.AdsManager

/**
 * saved chooses which variant showResultDialog renders, and rewardCount is formatted into the
 * subtitle of the variant that is not saved and highlighted there.
 */
class DialogHelper(
        private val activity: Activity,
        private val saved: Boolean,
        private val rewardCount: Int
){
    /**
     * Persists the edit before closing: updateTranslation replaces the text at position in the
     * stored list, so position must index an existing entry there. Then the dialog is cancelled
     * and the activity finished.
     */
    private fun onPositiveClick(
            text: String,
            position: Int,
            dialog: Dialog,
            instance: DialogHelper,
            view: View
    ) {
        TranslationSaver.updateTranslation(text, position)
        dialog.cancel()
        instance.activity.finish()
    }

    /**
     * Discards the edit: closes the dialog and finishes the activity without writing anything.
     */
    private fun onNegativeClick(dialog: Dialog, instance: DialogHelper, view: View) {
        dialog.cancel()
        instance.activity.finish()
    }

    /**
     * Starts SavedTranslationActivity in a new task, closes the dialog and finishes the current
     * activity. It then asks AdsManager for an interstitial ad, passing the activity that was just
     * told to finish.
     */
    private fun onSavedOpen(instance: DialogHelper, dialog: Dialog, view: View) {
        val intent = Intent(instance.activity, SavedTranslationActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        instance.activity.startActivity(intent)
        dialog.dismiss()
        instance.activity.finish()

        AdsManager.getInstance().showInterstitialAd(instance.activity, false)
    }

    /**
     * Unlike the positive and negative handlers, this only dismisses, so the activity keeps
     * running.
     */
    private fun onDismissClick(dialog: Dialog, view: View) {
        dialog.dismiss()

    }

    private fun onCrossClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * editedText and position are captured by the positive-button listener and are used only if
     * the user confirms.
     */
    fun showSaveDialog(editedText: String, position: Int) {

        val dialog = Dialog(activity)
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        // A transparent window background lets the layout's own drawables form the visible shape
        // of the dialog.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Alignment
        val wlp = window?.attributes
        val targetRect = Rect()
        wlp?.gravity = Gravity.BOTTOM
        if (wlp != null) {
            // ANDing with the inverse clears only FLAG_DIM_BEHIND, so the screen behind is not
            // darkened and every other flag keeps its value.
            wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        }
        // Writing the attributes back is what applies the changed gravity and flags to the window.
        window?.attributes = wlp

        // Size Adjust
        window?.decorView?.getWindowVisibleDisplayFrame(targetRect)
        // targetRect now holds the visible display frame. The width is 90% of it, so a 1080-pixel
        // frame gives (1080 * 0.9f).toInt() = 972, and the height keeps the current attribute
        // value.
        val lp = dialog.window?.attributes
        if (lp != null) {
            val height = lp.height
            dialog.window?.setLayout((targetRect.width() * 0.9f).toInt(), height)
        }


        // Design
        dialog.setCancelable(true)
        // The ids looked up below must exist in confirmation_prompt; a lookup that finds nothing
        // yields null, and the property access on it then throws.
        dialog.setContentView(R.layout.confirmation_prompt)
        val title = dialog.findViewById<TextView>(R.id.tv_title)
        title.text = activity.resources.getString(R.string.save_translation)
        val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
        tvMessage.text = activity.resources.getString(R.string.save_message)
        val positive = dialog.findViewById<TextView>(R.id.tv_positive)
        val negative = dialog.findViewById<TextView>(R.id.tv_negative)
        positive.setOnClickListener(OnClickListener { view: View ->
            onPositiveClick(
                    editedText,
                    position,
                    dialog,
                    this@DialogHelper,
                    view
            )
        })
        negative.setOnClickListener(OnClickListener { view: View -> onNegativeClick(dialog, this@DialogHelper, view) })
        dialog.show()
    }

    /**
     * Shows sentence in tvSubTitle with the first occurrence of word coloured
     * dialog_positive_color. The word is lowercased and trimmed at both ends, then searched for in
     * the sentence from index 0. For example, sentence "You got 50 characters" with word " 50 "
     * trims to "50", which gives startIndex 8 and endIndex 10.
     */
    fun highlightWord(sentence: String, word: String, tvSubTitle: TextView) {
        val wordToSpan = SpannableStringBuilder()
        val toCheck = word.toLowerCase()
        var leftStart = 0
        var rightStart = toCheck.length - 1
        var foundText = false
        // Trim characters up to and including space from both ends
        while (leftStart <= rightStart) {
            val check = if (foundText) rightStart else leftStart
            // Any character whose code is at or below the space character counts, so tabs,
            // newlines and other control characters are trimmed too.
            val isSpace = toCheck[check].toInt() <= ' '.toInt()
            if (!foundText) {
                if (!isSpace) {
                    foundText = true
                } else {
                    leftStart++
                }
            } else {
                if (!isSpace) {
                    break
                }
                rightStart--
            }
        }
        // indexOf is case-sensitive, so the lowercased word only matches lowercase text in the
        // sentence; the digits passed by showResultDialog have no case.
        val startIndex = sentence.indexOf(toCheck.subSequence(leftStart, rightStart + 1).toString(), 0)
        leftStart = 0
        rightStart = toCheck.length - 1
        foundText = false
        // Repeats the same trim on the same toCheck, giving the same bounds; their length marks
        // where the span ends.
        while (leftStart <= rightStart) {
            val check = if (foundText) rightStart else leftStart
            val isSpace = toCheck[check].toInt() <= ' '.toInt()
            if (!foundText) {
                if (!isSpace) {
                    foundText = true
                } else {
                    leftStart++
                }
            } else {
                if (!isSpace) {
                    break
                }
                rightStart--
            }
        }
        val endIndex = startIndex + toCheck.subSequence(leftStart, rightStart + 1).toString().length
        val spannableString = SpannableString(sentence)
        val styleSpan = StyleSpan(Typeface.NORMAL)
        spannableString.setSpan(styleSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorSpan = ForegroundColorSpan(activity.resources.getColor(R.color.dialog_positive_color))
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        wordToSpan.append(spannableString)
        // BufferType.SPANNABLE keeps the colour and style spans when the text is set.
        tvSubTitle.setText(wordToSpan, TextView.BufferType.SPANNABLE)
    }

    /**
     * Renders one of two layouts in custom_layout depending on saved, using the same window setup
     * as showSaveDialog.
     */
    fun showResultDialog() {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)


        // Alignment
        val wlp = window?.attributes
        val targetRect = Rect()
        wlp?.gravity = Gravity.BOTTOM
        if (wlp != null) {
            wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        }
        window?.attributes = wlp

        // Size Adjust
        window?.decorView?.getWindowVisibleDisplayFrame(targetRect)
        val lp = dialog.window?.attributes
        if (lp != null) {
            val height = lp.height
            dialog.window?.setLayout((targetRect.width() * 0.9f).toInt(), height)
        }


        // Design
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.custom_layout)
        val viewSave = dialog.findViewById<TextView>(R.id.tv_view)
        val tvOk = dialog.findViewById<TextView>(R.id.tv_ok)
        val ivCross = dialog.findViewById<ImageView>(R.id.iv_cross)
        val title = dialog.findViewById<TextView>(R.id.tv_title)
        val tvSubTitle = dialog.findViewById<TextView>(R.id.tv_subtitle)
        val tvSuccess = dialog.findViewById<TextView>(R.id.tv_saved_successfully)
        // The saved variant hides the title and subtitle and shows the success text, the cross and
        // the view-saved button. The other variant shows the title, the reward subtitle and OK.
        if (saved) {
            title.text = activity.resources.getString(R.string.saved_successfully)
            tvSubTitle.visibility = View.GONE
            title.visibility = View.GONE
            tvSuccess.visibility = View.VISIBLE
            ivCross.visibility = View.VISIBLE
            tvOk.visibility = View.GONE
            viewSave.visibility = View.VISIBLE
        } else {
            tvSuccess.visibility = View.GONE
            ivCross.visibility = View.GONE
            title.text = activity.resources.getString(R.string.awesome)
            title.visibility = View.VISIBLE
            tvSubTitle.visibility = View.VISIBLE
            tvOk.visibility = View.VISIBLE
            viewSave.visibility = View.GONE
            // The reward string is formatted with rewardCount, and then the first occurrence of
            // its digits in the result is coloured. For example, 50 highlights the first "50" in
            // that text.
            tvSubTitle.text = activity.resources.getString(R.string.rewards_charaters, rewardCount)
            highlightWord(tvSubTitle.text.toString(), rewardCount.toString(), tvSubTitle)
        }
        val ivGif = dialog.findViewById<ImageView>(R.id.iv_gif)
        // Both variants load the thumbs_up raw resource as an animated GIF into iv_gif, using
        // Glide with DiskCacheStrategy.ALL caching.
        Glide.with(activity)
                .asGif()
                .load(R.raw.thumbs_up)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(ivGif)
        // Listeners are attached to all three controls whatever their visibility; views set to
        // GONE cannot be tapped.
        viewSave.setOnClickListener(OnClickListener { view: View -> onSavedOpen(this@DialogHelper, dialog, view) })
        tvOk.setOnClickListener(OnClickListener { view: View -> onDismissClick(dialog, view) })
        ivCross.setOnClickListener(OnClickListener { view: View -> onCrossClick(dialog, view) })
        dialog.show()
    }


}
