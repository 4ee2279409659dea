/*
 * Runs a translate screen where the user types or dictates text, taps translate, and gets a result
 * card that can be spoken, copied, shared or saved. onCreate attaches observers to the view
 * model's live data, which send translation results, the speak-output flag and save status back
 * into the views; initViews loads language prefs, sets labels and routes every tap to onClick.
 * Dictation goes through SpeechHelper with this activity as listener: recognized text is appended
 * to a snapshot of the input, and the end of recognition may trigger spoken output. Free users
 * pass a daily quota check that can detour through RewardedVideoActivity, whose answer returns in
 * onActivityResult. All view-model calls are null-safe, so before bindViewModel runs they do
 * nothing.
 */
package com.galrifen.translator.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.ui.base.BaseViewModelActivity
import app.util.result.Result
import app.view.ids.ViewIds
import app.data.language.DialogHelper
import app.core.main.data.language.SpeechHelper
import app.prefs.PreferenceStore

import com.galrifen.translator.R
import com.galrifen.translator.engine.rewardedvideo.RewardedVideoActivity
import com.galrifen.translator.model.utils.ContainerViewHandler
import com.galrifen.translator.model.utils.CustomEditText
import com.galrifen.translator.model.utils.CustomScrollView
import com.galrifen.translator.viewmodel.TranslationViewModel
import com.skyfishjy.library.RippleBackground

import engine.app.analytics.logEvent
import engine.app.adshandler.AdsManager
import engine.app.ads2.AdUtils
import engine.app.config.AppConfig
import engine.app.inapp.BillingListActivity

import io.gresse.hugo.vumeterlibrary.VuMeterView

class TranslationActivity :
    BaseViewModelActivity<TranslationViewModel>(), View.OnClickListener, SpeechHelper.Listener {

    /**
     * Starts false, so nothing is spoken until the view model emits true.
     */
    private var speakOutput = false
    private var speechHelper: SpeechHelper? = null
    /**
     * Input text captured when listening starts, so onSpeechResult can rebuild the field as this
     * snapshot plus the recognized words. It is not cleared afterwards; the next dictation takes a
     * new snapshot.
     */
    private var lastInputText: String = ""
    /**
     * One watcher instance, attached once in initViews. It keeps the character counter current and
     * ends dictation at the length cap.
     */
    private val inputWatcher = InputLengthWatcher()

    /**
     * Set by bindViewModel. updateLanguageLabels reads it with !!, so it and its language fields
     * must be non-null by the time initViews runs.
     */
    private var translationViewModel: TranslationViewModel? = null

    override fun showError(errorMessage: String) {   }

    override fun onSpeechStarted() { }
    override fun initUi() { }

    override fun initData() {}
    override fun showLoading() { }
    override fun bindViewModel(viewModel: TranslationViewModel) {
        translationViewModel = viewModel
    }

    override fun getViewModelClass(): Class<TranslationViewModel> {
        return TranslationViewModel::class.java
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_translation
    }

    override fun hideLoading() {
    }

    override fun hideError() {}

    /**
     * The order matters here. The speech helper is wired first, and language prefs are loaded
     * before updateLanguageLabels reads them. This activity is the click listener for every
     * control, and onClick dispatches by view identity.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        initSpeechHelper()
        // This must come before updateLanguageLabels, which reads sourceLanguage and
        // targetLanguage from the view model.
        translationViewModel?.loadLanguagePrefs(this)
        updateLanguageLabels()
        updateLimitUi()
        // Sets the counter to 0 before any edit. From then on the watcher rewrites it with the
        // live length.
        findViewById<TextView>(ViewIds.txt_input_limit).text =
            resources.getString(R.string.input_txt_limit, 0)
        val adContainer = findViewById<LinearLayout>(ViewIds.ads_translation_activity)
        // The banner goes into the container whose visibility the keyboard listener below
        // switches.
        adContainer.addView(AdsManager.getInstance().getBannerView(this))
        findViewById<RippleBackground>(ViewIds.cross_ripple).startRippleAnimation()
        // The level meter stays paused until dictation is started from onMicClicked.
        findViewById<VuMeterView>(ViewIds.waveview).pause()
        findViewById<RippleBackground>(ViewIds.cross_ripple).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.iv_mic_icon).setOnClickListener(this)
        findViewById<AppCompatImageView>(ViewIds.dash_speak_icon).setOnClickListener(this)
        findViewById<AppCompatImageView>(ViewIds.dash_cross_icon).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.dash_card2_save_icon).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.translate_text).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.edit_input_text).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.dash_card2_share_icon).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.dash_card2_copy_icon).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.dash_card2_whatsapp_icon).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.iv_pro).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rl_animation).setOnClickListener(this)
        // Hard cap of 1000 characters. InputLengthWatcher stops dictation at the same length, so
        // recognition does not keep running against a full field.
        findViewById<CustomEditText>(ViewIds.input_text).filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(1000))
        findViewById<CustomEditText>(ViewIds.input_text).addTextChangedListener(inputWatcher)
        val containerView = findViewById<ContainerViewHandler>(R.id.rl_primary_card)
        // The banner is hidden while the keyboard is up and restored when it closes. On show,
        // isKeyboardVisible is checked again before hiding, so a callback alone is not enough.
        containerView.setKeyboardStateListener(object :
            ContainerViewHandler.KeyboardStateListener {
            override fun onKeyboardShown() {
                if (this@TranslationActivity.isKeyboardVisible()) {
                    findViewById<LinearLayout>(ViewIds.ads_translation_activity).visibility = View.GONE
                }
            }

            override fun onKeyboardHidden() {
                findViewById<LinearLayout>(ViewIds.ads_translation_activity).visibility = View.VISIBLE
            }
        })
    }

    /**
     * Premium users see the pro icon, and the daily-limit text and animation are hidden. Free
     * users see the configured daily limit and the remaining count from PreferenceStore. That
     * remaining count is also refreshed after translateInput and after a rewarded result.
     */
    private fun updateLimitUi() {
        if (AppConfig.isPremium(this)) {
            findViewById<TextView>(ViewIds.txt_daily_limit).visibility = View.GONE
            findViewById<ImageView>(ViewIds.iv_pro).visibility = View.VISIBLE
            findViewById<RelativeLayout>(ViewIds.rl_animation).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.txt_daily_limit).text = resources.getString(R.string.daily_txt_limit, AppConfig.DAILY_CHAR_LIMIT)
            findViewById<TextView>(ViewIds.txt_limit).text = PreferenceStore(this).charPerDayLimit.toString()
            findViewById<ImageView>(ViewIds.iv_pro).visibility = View.GONE
            findViewById<RelativeLayout>(ViewIds.rl_animation).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.txt_daily_limit).visibility = View.VISIBLE
        }
    }

    override fun onPartialResult(text: String?) { }

    override fun onRmsChanged(rmsdB: Float) { }

    /**
     * A null result is ignored. Otherwise the field is rebuilt from the snapshot, a space and the
     * new text. For example, "good" plus "morning" gives "good morning", and an empty snapshot
     * gives just "morning" with no leading space. Each edit fires the watcher, so the counter
     * follows.
     */
    override fun onSpeechResult(text: String?) {
        if (text != null) {
            findViewById<CustomEditText>(ViewIds.input_text).setText("")
            if (lastInputText.isNotEmpty()) {
                findViewById<CustomEditText>(ViewIds.input_text).append(lastInputText)
                findViewById<CustomEditText>(ViewIds.input_text).append(" ")
            }
            findViewById<CustomEditText>(ViewIds.input_text).append(text)
            findViewById<VuMeterView>(ViewIds.waveview).stop(true)
        }
    }

    /**
     * Handles the return from RewardedVideoActivity, which onTranslateClicked starts with request
     * code 101. On RESULT_OK it refreshes the remaining count and shows a DialogHelper result
     * dialog built from the "Char" extra, which defaults to 0. No translation is started here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                findViewById<TextView>(ViewIds.txt_limit).text = PreferenceStore(this@TranslationActivity).charPerDayLimit.toString()
                val chr = data!!.getIntExtra("Char", 0)
                val helper =
                    DialogHelper(this@TranslationActivity, false, chr)
                helper.showResultDialog()
            }
        }
    }

    override fun onClick(v: View?) {
        // Each branch compares v against a fresh findViewById lookup by reference, and the first
        // match wins. Every view registered in initViews has exactly one branch.
        if (v === findViewById<RippleBackground>(ViewIds.cross_ripple)) {
            stopListening()
        } else if (v === findViewById<ImageView>(ViewIds.iv_mic_icon)) {
            onMicClicked()
        } else if (v === findViewById<AppCompatImageView>(ViewIds.dash_speak_icon)) {
            onSpeakerClicked()
        } else if (v === findViewById<AppCompatImageView>(ViewIds.dash_cross_icon)) {
            // The true flag makes clearInput log the tap. saveText calls it with false.
            clearInput(true)
        } else if (v === findViewById<ImageView>(ViewIds.dash_card2_save_icon)) {
            saveText()
        } else if (v === findViewById<RelativeLayout>(ViewIds.translate_text)) {
            onTranslateClicked()
        } else if (v === findViewById<RelativeLayout>(ViewIds.edit_input_text)) {
            // Tapping the input summary reopens the editable input card above the result.
            showPrimaryCard()
        } else if (v === findViewById<ImageView>(ViewIds.dash_card2_share_icon)) {
            shareOutput(findViewById<TextView>(ViewIds.dash_output_text).text.toString())
        } else if (v === findViewById<ImageView>(ViewIds.dash_card2_copy_icon)) {
            copyOutput(findViewById<TextView>(ViewIds.dash_output_text).text.toString())
        } else if (v === findViewById<ImageView>(ViewIds.dash_card2_whatsapp_icon)) {
            shareToWhatsApp(findViewById<TextView>(ViewIds.dash_output_text).text.toString())
        } else if (v === findViewById<ImageView>(ViewIds.iv_back)) {
            finish()
        } else if (v === findViewById<RelativeLayout>(ViewIds.rl_animation)) {
            val intent = Intent(this, DailyLimitInfoActivity::class.java)
            startActivity(intent)
        } else if (v === findViewById<ImageView>(ViewIds.iv_pro)) {
            val intent = Intent(this, BillingListActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Observers are registered against this activity's lifecycle. If the view model is not bound
     * yet at this point, the null-safe calls attach nothing.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.enterTransition = null
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        observeSpeakOutput()
        observeSaveStatus()
        observeOutputText()
        initViewModelListeners()
        if (intent != null) {
            // A "Translate_type" extra of 1 opens straight into dictation. Any other value,
            // including the default 0, leaves the screen idle.
            val translateType = intent.getIntExtra("Translate_type", 0)
            if (translateType == 1) {
                onMicClicked()
            }
        }
        // An interstitial request is made on every creation of this activity.
        AdsManager.getInstance().showInterstitialAd(this, false)
    }

    @SuppressLint("NewApi")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 100 is the code passed to requestRecordAudioPermission. An empty result array (a dismissed
        // prompt) takes the same path as a denial.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager
                    .PERMISSION_GRANTED
            ) {
                // On grant, the bottom listening bar is shown and recognition starts straight
                // away, without another tap on the mic.
                findViewById<RelativeLayout>(ViewIds.rl_bottom).visibility = View.VISIBLE
                startListening()
            } else {
                // If a rationale is still allowed, a dialog offers to request again. Otherwise the
                // system will not prompt any more, so the dialog sends the user to the app's
                // settings page instead.
                if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(getString(R.string.permission_message))
                    builder.setPositiveButton(
                        getString(R.string.grant)
                    ) { _, _ -> requestRecordAudioPermission() }
                    builder.setNegativeButton(
                        getString(R.string.deny)
                    ) { dialog, _ -> dialog.cancel() }
                    val dialog = builder.create()
                    dialog.show()
                    // Button colors can only be set after show(), because AlertDialog buttons are
                    // not available before the dialog is created.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(getColor(R.color.dialog_positive_color))
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(getColor(R.color.dialog_negative_color))
                } else {
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(getString(R.string.open_setting_page_message))
                    builder.setPositiveButton(
                        getString(R.string.grant)
                    ) { _, _ ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // A "package:" URI with this app's package name makes the settings intent
                        // open this app's own details page.
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                    builder.setNegativeButton(
                        getString(R.string.deny)
                    ) { dialog, _ -> dialog.cancel() }
                    val dialog = builder.create()
                    dialog.show()
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(getColor(R.color.dialog_positive_color))
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(getColor(R.color.dialog_negative_color))
                }
            }
        }
    }

    /**
     * Runs when recognition ends. It hides the listening bar if it exists, restores the plain mic
     * icon, then hands over to speakOutputIfIdle, which speaks only when the other conditions
     * hold.
     */
    override fun onSpeechEnded() {
        val bottomContainer = findViewById<RelativeLayout>(ViewIds.rl_bottom)
        if (bottomContainer != null) {
            bottomContainer.visibility = View.GONE
        }
        findViewById<ImageView>(ViewIds.iv_mic_icon).setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_mic_icon)
        )
        speakOutputIfIdle()
    }

    /**
     * Updates the "n characters" label on every edit and stops listening once the length reaches
     * 1000.
     */
    private inner class InputLengthWatcher : TextWatcher {
        /**
         * Not used. All work happens in onTextChanged.
         */
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        /**
         * The counter shows the length after each change. Since the length filter stops the text
         * at 1000, the check below fires when the text reaches exactly 1000. That stops dictation
         * and also logs the mic-cross event, even when the text was typed.
         */
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            if (charSequence != null) {
                findViewById<TextView>(ViewIds.txt_input_limit).text =
                    resources.getString(R.string.input_txt_limit, charSequence.length)
                if (charSequence.length >= 1000) {
                    onInputLimitExceeded()
                }
            }
        }

        override fun afterTextChanged(editable: Editable?) { }
    }

    /**
     * Uses the same DialogHelper as the reward result, but with true and a count of 0.
     */
    private fun showSaveResultDialog(saved: Boolean?) {
        val helper =
            DialogHelper(this@TranslationActivity, true, 0)
        helper.showResultDialog()
    }

    /**
     * Reuses an existing helper on repeat calls, but always reattaches this activity as its
     * listener.
     */
    private fun initSpeechHelper() {
        if (speechHelper == null) {
            speechHelper = SpeechHelper(this)
        }
        speechHelper?.setListener(this)
    }

    /**
     * Both are called once, from onCreate.
     */
    private fun initViewModelListeners() {
        translationViewModel?.showRatingDialog(this)
        translationViewModel?.checkSubscription(this)
    }

    private fun observeOutputText() {
        // The observer is tied to this activity's lifecycle and forwards each emitted Result to
        // onOutputTextChanged.
        translationViewModel?.translationLiveData?.observe(this) { result ->
            onOutputTextChanged(result)
        }
    }

    private fun observeSpeakOutput() {
        translationViewModel?.speakOutputLiveData?.observe(this) { speakOutput ->
            onSpeakOutputChanged(speakOutput)
        }
    }

    private fun observeSaveStatus() {
        // Each emission on the save status opens the save result dialog.
        translationViewModel?.statusLiveData?.observe(this) { saved ->
            showSaveResultDialog(saved)
        }
    }

    /**
     * This flag comes from the view model's speakOutputLiveData, not from SpeechHelper;
     * speakOutputIfEnabled reads it.
     */
    private fun onSpeakOutputChanged(speakOutput: Boolean) {
        this@TranslationActivity.speakOutput = speakOutput
    }

    /**
     * Only a Success with a non-empty value updates the screen. Other Result types and empty
     * strings leave the current output as it is.
     */
    private fun onOutputTextChanged(result: Result<String?>?) {
        if (result is Result.Success<String?>) {
            if (result.value?.length!! > 0) showTranslationResult(
                result.value
            )
        }
    }

    /**
     * Called from the watcher at 1000 characters, so dictation cannot add more text.
     */
    private fun onInputLimitExceeded() {
        stopListening()
    }

    private fun onSpeakerClicked() {
        logEvent("Home_Speaker")
        // Speaks whatever the output card currently shows. The view model reports back through
        // showSpeechError.
        speakText(findViewById<TextView>(ViewIds.dash_output_text).text.toString())
    }

    /**
     * There are three states. If the input card is hidden because a result is showing, the tap
     * only reopens it and does not start listening. If the listening bar is visible, the tap stops
     * dictation. Otherwise it starts dictation, or asks for RECORD_AUDIO permission and continues
     * in onRequestPermissionsResult.
     */
    private fun onMicClicked() {
        logEvent("Home_Mic")
        if (findViewById<ContainerViewHandler>(ViewIds.rl_primary_card).visibility == View.GONE) {
            showPrimaryCard()
        } else {
            if (findViewById<RelativeLayout>(ViewIds.rl_bottom).visibility == View.VISIBLE) {
                stopListening()
            } else {
                findViewById<VuMeterView>(ViewIds.waveview).pause()
                // The keyboard is closed before listening starts. Keyboard visibility also decides
                // whether output is spoken and whether the banner shows.
                if (isKeyboardVisible()) {
                    findViewById<TextView>(ViewIds.dash_input_text).clearFocus()
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        findViewById<TextView>(ViewIds.dash_input_text).windowToken,
                        0
                    )
                }
                // The cross icon and visible bar mark the listening state that the next mic tap
                // checks for.
                if (hasRecordAudioPermission()) {
                    findViewById<ImageView>(ViewIds.iv_mic_icon).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_mic_icon_cross)
                    )
                    findViewById<RelativeLayout>(ViewIds.rl_bottom).visibility = View.VISIBLE
                    startListening()
                } else {
                    requestRecordAudioPermission()
                }
            }
        }
    }

    /**
     * Stops any speech playback from the view model, then snapshots the input so onSpeechResult
     * can append to it.
     */
    private fun startListening() {
        translationViewModel?.stopSpeech()
        lastInputText = findViewById<CustomEditText>(ViewIds.input_text).text.toString()
        speechHelper?.startListening()
    }

    /**
     * Restores the idle icon and hides the bar, so the next onMicClicked sees a stopped state.
     */
    private fun stopListening() {
        logEvent("Home_MicCross")
        findViewById<ImageView>(ViewIds.iv_mic_icon).setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_mic_icon)
        )
        findViewById<RelativeLayout>(ViewIds.rl_bottom).visibility = View.GONE
        speechHelper?.stopListening()
    }

    // Speaks the output once recognition is idle and the keyboard is hidden
    private fun speakOutputIfIdle() {
        // Output is spoken only when a helper exists, it is not listening and the keyboard is
        // hidden. This is the same check whether it comes from onSpeechEnded or from
        // showTranslationResult.
        if (speechHelper != null && !speechHelper!!.isListening() && !isKeyboardVisible()) {
            speakOutputIfEnabled()
        }
    }

    /**
     * When the flag is set, the current output text is spoken each time this runs, even if it is
     * the same text as before.
     */
    private fun speakOutputIfEnabled() {
        if (speakOutput) {
            val outputText = findViewById<TextView>(ViewIds.dash_output_text).text.toString()
            if (outputText != lastOutputText) {
                lastOutputText = outputText
            }
            speakText(outputText)
        }
    }

    /**
     * Holds the last output text passed through speakOutputIfEnabled. It is null until the first
     * time that happens.
     */
    private var lastOutputText: String? = null

    /**
     * beginDelayedTransition must run before the visibility change so the framework can record the
     * start state. The slide from the top lasts 600 ms and animates only the primary card.
     */
    private fun setPrimaryCardVisible(visible: Boolean) {
        val primaryCard = findViewById<View>(R.id.rl_primary_card)
        val root = findViewById<View>(R.id.parent)
        TransitionManager.beginDelayedTransition(root as ViewGroup, Slide(Gravity.TOP).apply {
            duration = 600
            addTarget(R.id.rl_primary_card)
        })
        val cardVisibility =
            if (visible) View.VISIBLE else View.GONE
        primaryCard.visibility = cardVisibility
    }

    private fun showPrimaryCard() {
        setPrimaryCardVisible(true)
        // INVISIBLE hides the result view but keeps its layout space. GONE would remove that
        // space.
        findViewById<CustomScrollView>(ViewIds.scrollView).visibility = View.INVISIBLE
    }

    /**
     * Premium users translate without a quota check. For free users, consumeDailyQuota gets the
     * input length: true means an ad is needed, false means translate now, and null (no view
     * model) does nothing. For example, with 250 characters the rewarded activity gets "Char"=250
     * and request code 101. If no rewarded ad is ready, the no-internet dialog is shown instead.
     */
    private fun onTranslateClicked() {
        if (!AppConfig.isPremium(this)) {
            val shouldShowAd = translationViewModel?.consumeDailyQuota(this, findViewById<CustomEditText>(ViewIds.input_text).text.length)
            if (shouldShowAd != null) {
                if (shouldShowAd) {
                    if (AdUtils.isRewardedAdAvailable(this)) {
                        startActivityForResult(Intent(
                            this@TranslationActivity,
                            RewardedVideoActivity::class.java
                        ).putExtra("Char", findViewById<CustomEditText>(ViewIds.input_text).text.length), 101)
                    } else translationViewModel?.showNoInternetDialog(
                        this,
                        lifecycle,
                        getThemeMode()
                    )
                } else translateInput()
            }
        } else {
            translateInput()
        }
    }

    /**
     * Empty input shows a toast and sends nothing. In both cases the remaining-count label is
     * refreshed afterwards from PreferenceStore.
     */
    private fun translateInput() {
        val input = findViewById<CustomEditText>(ViewIds.input_text).text.toString()
        if (input.isNotEmpty()) {
            translationViewModel?.let {
                it.translateInput(
                    this,
                    it.sourceLanguage.toString(),
                    translationViewModel?.targetLanguage.toString(),
                    findViewById<CustomEditText>(ViewIds.input_text).text.toString()
                )
            }
        } else {
            Toast.makeText(this, "Please add your input", Toast.LENGTH_LONG).show()
        }
        findViewById<TextView>(ViewIds.txt_limit).text = PreferenceStore(this@TranslationActivity).charPerDayLimit.toString()
    }

    /**
     * The output goes into the result card, and the input is copied as a summary above it. The
     * input card is hidden and the result view is shown, then output may be spoken if idle.
     */
    private fun showTranslationResult(output: String?) {
        findViewById<TextView>(ViewIds.dash_output_text).text = output
        findViewById<TextView>(ViewIds.dash_input_text).text =
            findViewById<CustomEditText>(ViewIds.input_text).text
        setPrimaryCardVisible(false)
        findViewById<CustomScrollView>(ViewIds.scrollView).visibility = View.VISIBLE
        speakOutputIfIdle()
    }

    /**
     * Playback stops, both text fields are emptied and the input card is shown again. Emptying the
     * input fires the watcher, which resets the counter to 0.
     */
    private fun clearInput(isClickEvent: Boolean) {
        if (isClickEvent) {
            logEvent("Home_Cross_InputText")
        }
        translationViewModel?.stopSpeech()
        findViewById<TextView>(ViewIds.dash_input_text).text = ""
        findViewById<CustomEditText>(ViewIds.input_text).setText("")
        showPrimaryCard()
    }

    /**
     * The callback passes Boolean?. Only an explicit false shows the TTS error toast, while true
     * and null stay silent.
     */
    private fun speakText(text: String) {
        translationViewModel?.speak(text) { isVerifiedString: Boolean? ->
            showSpeechError(isVerifiedString)
        }
    }

    private fun showSpeechError(isVerifiedString: Boolean?) {
        if (isVerifiedString == false) {
            Toast.makeText(
                this@TranslationActivity,
                getString(R.string.voice_speech_error_tts),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * This one and shareToWhatsApp log the same event name.
     */
    private fun shareOutput(output: String) {
        logEvent("Home_Share_OutputText")
        translationViewModel?.shareText(this, output)
    }

    private fun copyOutput(output: String) {
        logEvent("Home_Copy_OutputText")
        // Logs the event, then passes the text to the view model's copyText.
        translationViewModel?.copyText(this, output)
    }

    private fun shareToWhatsApp(output: String) {
        logEvent("Home_Share_OutputText")
        translationViewModel?.shareToWhatsApp(this, output)
    }

    /**
     * Saves the output together with the two language labels, which updateLanguageLabels fills
     * with the source and target names. It then clears the input without logging a tap. The save
     * result comes back through statusLiveData.
     */
    private fun saveText() {
        logEvent("Home_SaveText")
        translationViewModel?.saveTranslation(findViewById<TextView>(ViewIds.dash_output_text).text.toString(),
            findViewById<TextView>(ViewIds.tv_card1_pri_lang).text.toString(),
            findViewById<TextView>(ViewIds.tv_card2_sec_lang).text.toString())
        clearInput(false)
    }

    /**
     * Toolbar labels with a space are cut to the first word plus "...". For example, "Chinese
     * Simplified" becomes "Chinese...", while "French" stays as it is. The card labels get the
     * full names, and the two card1 labels both show the source language.
     */
    private fun updateLanguageLabels() {
        val source: String = translationViewModel?.sourceLanguage!!

        if (source.contains(" ")) {
            findViewById<TextView>(ViewIds.txt_toolbar_pri_lang).text =
                translationViewModel?.sourceLanguage!!.split(" ")[0].plus("...")
        } else {
            findViewById<TextView>(ViewIds.txt_toolbar_pri_lang).text = translationViewModel?.sourceLanguage
        }
        val target: String = translationViewModel?.targetLanguage!!
        if (target.contains(" ")) {
            findViewById<TextView>(ViewIds.txt_toolbar_target_lang).text =
                translationViewModel?.targetLanguage!!.split(" ")[0].plus("...")
        } else {
            findViewById<TextView>(ViewIds.txt_toolbar_target_lang).text = translationViewModel?.targetLanguage
        }

        findViewById<TextView>(ViewIds.tv_card1_sec_lang).text = translationViewModel?.sourceLanguage
        findViewById<TextView>(ViewIds.tv_card1_pri_lang).text = translationViewModel?.sourceLanguage
        findViewById<TextView>(ViewIds.tv_card2_sec_lang).text = translationViewModel?.targetLanguage
    }
}
