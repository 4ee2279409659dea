/*
 * Shows one stored translation, picked by the "position" intent extra, in an editable field with
 * buttons to save, delete, copy, share, read aloud and go back. The words list comes from
 * ReadActivityViewModel's observable getWords after loadWords, and each new list rewrites the
 * field from the entry at position. Editing the focused field reveals a save button. Leaving by
 * the back key or the back icon goes through handleExit, which finishes only when the text still
 * matches the stored word and otherwise offers a save dialog. Most viewModel calls are safe calls,
 * so they do nothing until bindViewModel has stored the instance.
 */
package com.galrifen.translator.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider

import com.galrifen.translator.R
import com.galrifen.translator.viewmodel.ReadActivityViewModel

import engine.app.adshandler.AdsManager

import app.ui.base.BaseViewModelActivity
import app.model.TranslationData
import app.view.ids.ViewIds
import app.data.language.ClipboardHelper
import app.data.language.DialogHelper
import app.data.language.TranslationDeleteDialog

class ReadTranslationActivity : BaseViewModelActivity<ReadActivityViewModel>(),
    View.OnClickListener {

    private var viewModel: ReadActivityViewModel? = null
    /**
     * Index into the observed words list, read from the intent with a default of 0 and used for
     * display, the match check, saving and deletion.
     */
    private var position = 0
    /**
     * Holds the text last loaded by showTranslation.
     */
    private var translatedText: String? = null
    
    /**
     * Each new words list from the view model re-runs showTranslation, with the observer tied to
     * this activity's lifecycle.
     */
    private fun observeTranslations() {
        viewModel?.getWords()?.observe(this) { words ->
            showTranslation(words)
        }
    }
    
    private val textWatcher = SaveButtonWatcher()

    // Text watcher for save button
    private inner class SaveButtonWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Shows the save button only when the change happens while the field has focus, so setText
        // calls made while the field is unfocused, as in showTranslation, leave the button as it
        // is. Nothing here hides the button again.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (findViewById<EditText>(ViewIds.et_read_trans_text).hasFocus()) {
                findViewById<AppCompatButton>(ViewIds.button_read_trans_save).visibility = View.VISIBLE
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun getLayoutId(): Int = R.layout.activity_read_translation

    override fun getViewModelClass(): Class<ReadActivityViewModel> = ReadActivityViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory? {
        return null
    }

    override fun initViews(savedInstanceState: Bundle?) {
        observeTranslations()
        viewModel?.loadWords(this)
        viewModel?.stopSpeech(this)

        findViewById<LinearLayout>(ViewIds.ads_readtrans_activity).addView(AdsManager.getInstance().getBannerView(this))

        position = intent.getIntExtra("position", 0)
        // Moves focus to the parent layout so the text field starts without focus, which the save
        // watcher's focus check depends on.
        findViewById<RelativeLayout>(ViewIds.rl_parent_layout).requestFocus()
        findViewById<EditText>(ViewIds.et_read_trans_text).addTextChangedListener(textWatcher)

        // Set click listeners
        findViewById<AppCompatImageView>(ViewIds.iv_read_delete).setOnClickListener(this)
        findViewById<AppCompatButton>(ViewIds.button_read_trans_save).setOnClickListener(this)
        findViewById<AppCompatImageView>(ViewIds.iv_read_translation_back).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rl_read_listen_layout).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rl_read_share_layout).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rl_read_copy_layout).setOnClickListener(this)
    }

    override fun initUi() {
    }

    override fun hideError() {
    }

    override fun initData() {
    }

    private fun copyText() {
        ClipboardHelper.copy(this, findViewById<EditText>(ViewIds.et_read_trans_text).text.toString())
    }

    /**
     * isWordMatching compares the current field text with the stored entry at position; a match
     * finishes the activity, and anything else opens the save dialog with the edited text.
     */
    private fun handleExit() {
        val isMatching = viewModel?.isWordMatching(
            findViewById<EditText>(ViewIds.et_read_trans_text).text.toString(),
            position
        )

        if (isMatching!!) {
            finish()
        } else {
            DialogHelper(this, true, 0).showSaveDialog(
                findViewById<EditText>(ViewIds.et_read_trans_text).text.toString(),
                position
            )
        }
    }

    private fun listenText() {
        viewModel?.readAloud(findViewById<EditText>(ViewIds.et_read_trans_text).text.toString())
    }

    /**
     * Expects position to be a valid index into words; the cursor is then placed at the end of the
     * loaded text.
     */
    private fun showTranslation(words: List<TranslationData>) {
        findViewById<TextView>(ViewIds.tv_read_trans_lang).text = words[position].targetLang
        findViewById<EditText>(ViewIds.et_read_trans_text).setText(words[position].text)
        translatedText = words[position].text
        findViewById<EditText>(ViewIds.et_read_trans_text).setSelection(findViewById<EditText>(ViewIds.et_read_trans_text).text.length)
    }

    private fun saveText() {
        DialogHelper(this, true, 0).showSaveDialog(
            findViewById<EditText>(ViewIds.et_read_trans_text).text.toString(),
            position
        )
    }

    private fun shareText() {
        viewModel?.shareText(this, findViewById<EditText>(ViewIds.et_read_trans_text).text.toString())
    }

    private fun deleteText() {
        // Opens the delete confirmation for the entry at position.
        TranslationDeleteDialog(this).show(true, position, null)
    }

    /**
     * Back never finishes the activity directly; it goes through the same match check as the back
     * icon.
     */
    override fun onBackPressed() {
        handleExit()
    }

    /**
     * Matches the clicked view by identity against each registered view; clicks from any other
     * view fall through with no action.
     */
    override fun onClick(v: View?) {
        when {
            v === findViewById<AppCompatImageView>(ViewIds.iv_read_delete) -> {
                deleteText()
            }
            v === findViewById<AppCompatButton>(ViewIds.button_read_trans_save) -> {
                saveText()
            }
            v === findViewById<AppCompatImageView>(ViewIds.iv_read_translation_back) -> {
                handleExit()
            }
            v === findViewById<RelativeLayout>(ViewIds.rl_read_listen_layout) -> {
                listenText()
            }
            v === findViewById<RelativeLayout>(ViewIds.rl_read_share_layout) -> {
                shareText()
            }
            v === findViewById<RelativeLayout>(ViewIds.rl_read_copy_layout) -> {
                copyText()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(errorMessage: String) {
    }

    /**
     * Stores the instance passed in by the base class, and every later viewModel call depends on
     * it.
     */
    override fun bindViewModel(viewModel: ReadActivityViewModel) {
        this.viewModel = viewModel
    }
}
