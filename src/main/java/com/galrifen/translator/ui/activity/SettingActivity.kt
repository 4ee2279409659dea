/*
 * Settings screen that shows and edits the primary and target language, the theme, auto-speak, the
 * speaking voice and the voice speed. Loaded values reach the views only through LiveData
 * observers. Every user action enters through the single onClick, which finds the clicked view by
 * identity and forwards the choice to a save call on the view model. A theme change marks the
 * theme as changed, saves it and relaunches the app's launch activity. Back, or the back arrow,
 * ends the screen with RESULT_OK and a themeChanged extra, and onTriggered reloads both languages
 * so the observers refresh their text.
 */
package com.galrifen.translator.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrifen.translator.R
import com.galrifen.translator.viewmodel.SettingViewModel
import app.ui.base.BaseViewModelActivity
import app.view.ids.ViewIds
import app.listener.ActionListener
import engine.app.adshandler.AdsManager
import engine.app.analytics.logEvent
import app.translator.ui.language.LanguageSelectFragment

/**
 * Every call into viewModel is null-safe, so until bindViewModel has run, loads, observers and
 * setting changes all do nothing without any error.
 */
class SettingActivity : BaseViewModelActivity<SettingViewModel>(), View.OnClickListener, ActionListener {
    private var viewModel: SettingViewModel? = null

    // para o switch
    private val checkedStates = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked)
    )

    /**
     * Replaced by a new instance on every showLanguageSelector call, so it only ever refers to the
     * most recently shown selector.
     */
    private var languageFragment: BottomSheetDialogFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initUi() {
    }

    override fun getViewModelClass(): Class<SettingViewModel> = SettingViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory? = null

    override fun bindViewModel(viewModel: SettingViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Observers are attached before the load calls, so each loaded value is written to the views
     * by its observer rather than by this method. The load calls return nothing that is used here.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        observePrimaryLang()
        observeTargetLang()
        observeTheme()
        observeAutoSpeak()
        observeSpeakVoice()
        observeVoiceSpeed()
        // The two language loads take no context, while the other four loads receive this
        // activity.
        viewModel?.loadSourceLanguage()
        viewModel?.loadTargetLanguage()
        viewModel?.loadAutoSpeak(this)
        viewModel?.loadTheme(this)
        viewModel?.loadSpeakVoice(this)
        viewModel?.loadVoiceSpeed(this)

        // Adiciona banner
        findViewById<LinearLayout>(
            ViewIds.ads_setting_activity
        ).addView(AdsManager.getInstance().getBannerView(this))

        // Clicks
        findViewById<AppCompatImageView>(ViewIds.iv_card1_arrow).setOnClickListener(this)
        // Arrows and headings are wired for cards 1, 4, 5 and 6 only, and onClick has no branch
        // for any other card.
        findViewById<AppCompatImageView>(ViewIds.iv_card4_arrow).setOnClickListener(this)
        findViewById<AppCompatImageView>(ViewIds.iv_card5_arrow).setOnClickListener(this)
        findViewById<AppCompatImageView>(ViewIds.iv_card6_arrow).setOnClickListener(this)

        findViewById<RelativeLayout>(ViewIds.rl_setting_card1_title).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rl_card4_heading).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rl_card5_heading).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rl_card6_heading).setOnClickListener(this)

        // A click listener is used rather than a checked-change listener. Setting isChecked in
        // observeAutoSpeak fires no click, so a loaded value is never saved straight back.
        findViewById<SwitchCompat>(ViewIds.sc_card3_switch).setOnClickListener(this)

        // Radio buttons also use click listeners, so checking one from observeTheme does not call
        // applyTheme. Without this, loading the theme would trigger a restart every time the
        // screen opens.
        findViewById<AppCompatRadioButton>(ViewIds.rb_black_theme).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(ViewIds.rb_blue_theme).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(ViewIds.rb_white_theme).setOnClickListener(this)

        findViewById<AppCompatRadioButton>(ViewIds.rb_speak_voice_female).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(ViewIds.rb_speak_voice_male).setOnClickListener(this)

        findViewById<AppCompatRadioButton>(ViewIds.rb_voice_speed_slow).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(ViewIds.rb_voice_speed_normal).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(ViewIds.rb_voice_speed_fast).setOnClickListener(this)

        findViewById<AppCompatImageView>(ViewIds.iv_setting_select_prilang).setOnClickListener(this)
        findViewById<AppCompatImageView>(ViewIds.iv_setting_select_translang).setOnClickListener(this)
        findViewById<AppCompatImageView>(ViewIds.iv_setting_back).setOnClickListener(this)
    }

    override fun initData() { /* vazio */
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showLoading() { /* vazio */
    }

    override fun hideLoading() { /* vazio */
    }

    override fun showError(errorMessage: String) { /* vazio */
    }

    override fun hideError() { /* vazio */
    }

    // Observers
    private fun observePrimaryLang() {
        // The same language string is written to both the card heading and the selector row; see
        // setPrimaryLangText.
        viewModel?.getSourceLanguageLiveData()?.observe(this) { primarylang: String ->
            setPrimaryLangText(
                primarylang
            )
        }
    }

    private fun observeTargetLang() {
        viewModel?.getTargetLanguageLiveData()?.observe(
            this
        ) { targetlang: String ->
            setTargetLangText(
                targetlang
            )
        }
    }

    private fun observeTheme() {
        // 1 selects blue and 0 selects black. Any other value, including null and 2, falls through
        // to white. For example, 7 shows the white tints with rb_white_theme checked. The switch
        // tints are applied before the radio button is checked.
        viewModel?.getThemeLiveData()?.observe(this) { theme: Int? ->
            if (theme == 1) {
                applyBlueTints()
                findViewById<AppCompatRadioButton>(
                    ViewIds.rb_blue_theme
                ).isChecked = true
            } else {
                if (theme == 0) {
                    applyBlackTints()
                    findViewById<AppCompatRadioButton>(
                        ViewIds.rb_black_theme
                    ).isChecked = true
                } else {
                    applyWhiteTints()
                    findViewById<AppCompatRadioButton>(
                        ViewIds.rb_white_theme
                    ).isChecked = true
                }
            }
        }
    }

    private fun observeAutoSpeak() {
        // The switch mirrors the stored flag. Because the change is programmatic, no click fires
        // and onAutoSpeakToggled is not called.
        viewModel?.getAutoSpeakLiveData()?.observe(this) { autospeak: Boolean? ->
            findViewById<SwitchCompat>(
                ViewIds.sc_card3_switch
            )!!.isChecked = autospeak!!
        }
    }

    private fun observeSpeakVoice() {
        // 0 checks female, and null or any other value checks male. This matches setSpeakVoice,
        // where female saves 0 and male saves 1.
        viewModel?.getSpeakVoiceLiveData()?.observe(this) { speakvoice: Int? ->
            if (speakvoice == null || speakvoice != 0) {
                findViewById<AppCompatRadioButton>(
                    ViewIds.rb_speak_voice_male
                ).isChecked = true
            } else {
                findViewById<AppCompatRadioButton>(
                    ViewIds.rb_speak_voice_female
                ).isChecked = true
            }
        }
    }

    private fun observeVoiceSpeed() {
        // 0 checks slow and 1 checks normal. Null or any other value checks fast, so both 2 and 9
        // show fast. These are the same codes applyVoiceSpeed saves.
        viewModel?.getVoiceSpeedLiveData()?.observe(this) { voicespeed: Int? ->
            if (voicespeed == null || voicespeed != 0) {
                if (voicespeed == null || voicespeed != 1) {
                    findViewById<AppCompatRadioButton>(
                        ViewIds.rb_voice_speed_fast
                    ).isChecked = true
                } else {
                    findViewById<AppCompatRadioButton>(
                        ViewIds.rb_voice_speed_normal
                    ).isChecked = true
                }
            } else {
                findViewById<AppCompatRadioButton>(
                    ViewIds.rb_voice_speed_slow
                ).isChecked = true
            }
        }
    }

    // Ações dos componentes
    private fun toggleCard1() {
        // Each toggle rotates the arrow by a further 180 degrees, so two toggles bring it back to
        // its starting angle.
        findViewById<AppCompatImageView>(ViewIds.iv_card1_arrow).animate().rotationBy(180f).start()
        // Only the primary row's visibility decides the new state, and the target row is then
        // given the same value. This keeps the two rows in step even if they were out of step
        // before.
        val isVisible = findViewById<RelativeLayout>(ViewIds.rl_card1_primary_lang).visibility == View.VISIBLE
        findViewById<RelativeLayout>(ViewIds.rl_card1_primary_lang).visibility = if (isVisible) View.GONE else View.VISIBLE
        findViewById<RelativeLayout>(ViewIds.rl_card1_target_lang).visibility = if (isVisible) View.GONE else View.VISIBLE

    }

    private fun toggleCard4() {
        findViewById<AppCompatImageView>(ViewIds.iv_card4_arrow).animate().rotationBy(180f).start()
        // Cards 4, 5 and 6 use the same pattern: rotate the arrow, then flip their radio group
        // between VISIBLE and GONE.
        val isVisible = findViewById<RadioGroup>(ViewIds.rg_card4).visibility == View.VISIBLE
        findViewById<RadioGroup>(ViewIds.rg_card4).visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    private fun toggleCard5() {
        findViewById<AppCompatImageView>(ViewIds.iv_card5_arrow).animate().rotationBy(180f).start()
        val isVisible = findViewById<RadioGroup>(ViewIds.rg_card5).visibility == View.VISIBLE
        findViewById<RadioGroup>(ViewIds.rg_card5).visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    private fun toggleCard6() {
        findViewById<AppCompatImageView>(ViewIds.iv_card6_arrow).animate().rotationBy(180f).start()
        val isVisible = findViewById<RadioGroup>(ViewIds.rg_card6).visibility == View.VISIBLE
        findViewById<RadioGroup>(ViewIds.rg_card6).visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Two views show the primary language, one in the card heading and one in the selector row,
     * and both are updated together.
     */
    private fun setPrimaryLangText(text: String) {
        findViewById<TextView>(ViewIds.tv_card1_heading_primary).text = text
        findViewById<TextView>(ViewIds.tv_select_primary_lang).text = text
    }

    private fun setTargetLangText(text: String) {
        findViewById<TextView>(ViewIds.tv_card1_heading_target).text = text
        findViewById<TextView>(ViewIds.tv_select_target_lang).text = text
    }

    /**
     * Each branch looks the view up again and compares it by reference. The first match wins, and
     * a view that matches no branch is ignored. The arrow and the heading of a card both lead to
     * the same toggle.
     */
    override fun onClick(view: View?) {
        when {
            view === findViewById<AppCompatImageView>(ViewIds.iv_card1_arrow) -> toggleCard1()
            view === findViewById<RelativeLayout>(ViewIds.rl_setting_card1_title) -> toggleCard1()
            view === findViewById<AppCompatImageView>(ViewIds.iv_card4_arrow) -> toggleCard4()
            view === findViewById<RelativeLayout>(ViewIds.rl_card4_heading) -> toggleCard4()
            view === findViewById<AppCompatImageView>(ViewIds.iv_card5_arrow) -> toggleCard5()
            view === findViewById<RelativeLayout>(ViewIds.rl_card5_heading) -> toggleCard5()
            view === findViewById<AppCompatImageView>(ViewIds.iv_card6_arrow) -> toggleCard6()
            view === findViewById<RelativeLayout>(ViewIds.rl_card6_heading) -> toggleCard6()
            // By the time the click listener runs, SwitchCompat has already toggled itself, so
            // onAutoSpeakToggled reads the new state.
            view === findViewById<SwitchCompat>(ViewIds.sc_card3_switch) -> onAutoSpeakToggled()

            // The theme codes 0, 1 and 2 here are the values observeTheme maps back to black, blue
            // and white.
            view === findViewById<AppCompatRadioButton>(ViewIds.rb_black_theme) -> applyTheme(0)
            view === findViewById<AppCompatRadioButton>(ViewIds.rb_blue_theme) -> applyTheme(1)
            view === findViewById<AppCompatRadioButton>(ViewIds.rb_white_theme) -> applyTheme(2)

            view === findViewById<AppCompatRadioButton>(ViewIds.rb_speak_voice_female) -> setSpeakVoice(
                0
            )

            view === findViewById<AppCompatRadioButton>(ViewIds.rb_speak_voice_male) -> setSpeakVoice(
                1
            )

            view === findViewById<AppCompatRadioButton>(ViewIds.rb_voice_speed_slow) -> applyVoiceSpeed(
                0
            )

            view === findViewById<AppCompatRadioButton>(ViewIds.rb_voice_speed_normal) -> applyVoiceSpeed(
                1
            )

            view === findViewById<AppCompatRadioButton>(ViewIds.rb_voice_speed_fast) -> applyVoiceSpeed(
                2
            )

            view === findViewById<AppCompatImageView>(ViewIds.iv_setting_select_prilang) -> showLanguageSelector(
                true
            )

            view === findViewById<AppCompatImageView>(ViewIds.iv_setting_select_translang) -> showLanguageSelector(
                false
            )

            view === findViewById<AppCompatImageView>(ViewIds.iv_setting_back) -> saveResultAndFinish()
        }
    }

    /**
     * The event is logged before the save. The value saved is the switch's state after the click
     * has flipped it.
     */
    private fun onAutoSpeakToggled() {
        logEvent("Setting_AutoSpeak")
        viewModel?.saveAutoSpeak(
            this,
            findViewById<SwitchCompat>(ViewIds.sc_card3_switch)!!.isChecked
        )
    }

    // Implementação de ActionListener
    override fun onTriggered() {
        // Reloading both languages pushes new values through the two language observers,
        // refreshing all four language text views.
        viewModel?.loadSourceLanguage()
        viewModel?.loadTargetLanguage()
    }

    /**
     * This runs on every click of a theme radio button, including a click on the theme already
     * checked, so re-selecting the current theme still saves it and restarts.
     */
    private fun applyTheme(theme: Int) {
        val event = when (theme) {
            0 -> "Setting_ThemeBlack"
            1 -> "Setting_ThemeBlue"
            else -> "Setting_ThemeWhite"
        }
        logEvent(event)

        // The changed flag and the theme are both set before restartApp, so both calls are issued
        // before the task is finished.
        viewModel?.setThemeChanged(true)
        viewModel?.saveTheme(this, theme)

        restartApp(this)

    }

    /**
     * A speed outside 0 to 2 logs no event but is still passed to saveVoiceSpeed.
     */
    private fun applyVoiceSpeed(speed: Int) {
        when (speed) {
            0 -> logEvent("Setting_Voiceslow")
            1 -> logEvent("Setting_Voicenormal")
            2 -> logEvent("Setting_Voicefast")
        }
        // The save runs for every value, logged or not.
        viewModel?.saveVoiceSpeed(this, speed)
    }

    private fun setSpeakVoice(voice: Int) {
        // Unlike the theme, speed and language actions, choosing a voice logs no analytics event.
        viewModel?.saveSpeakVoice(this, voice)
    }

    private fun showLanguageSelector(isPrimary: Boolean) {
        if (isPrimary) {
            logEvent("Setting_SelectPrimarylang")
        } else {
            logEvent("Setting_SelectTranslatedlang")
        }
        languageFragment = LanguageSelectFragment()
        val args = Bundle()
        // The selector receives the choice under the key "boolean": true for the primary language
        // and false for the target language.
        args.putBoolean("boolean", isPrimary)
        languageFragment!!.arguments = args
        // Each click creates and shows a fresh selector under the tag "SelectLanguageFragment".
        languageFragment!!.show(supportFragmentManager, "SelectLanguageFragment")
    }

    override fun onBackPressed() {
        // super is not called, so the system back action is replaced entirely. Leaving by back
        // therefore always returns a result, just as the back arrow does.
        saveResultAndFinish()
    }

    private fun saveResultAndFinish() {
        val result = Intent()
        val keyCommon = "themeChanged"
        // This is null when viewModel is null, and that null is put into the extra as it is.
        val themeChanged = viewModel?.isThemeChanged()
        result.putExtra(keyCommon, themeChanged)
        // RESULT_OK is set even when nothing was changed; the extra is what carries whether the
        // theme changed.
        setResult(RESULT_OK, result)
        finish()
    }

    // cores do switch conforme o tema
    private fun applyBlackTints() {
        // Index 0 of each color array pairs with the unchecked entry of checkedStates, and index 1
        // with the checked entry. Here the thumb is uncheck_thumb when off and white when on.
        val thumbColors = intArrayOf(
            ContextCompat.getColor(this, R.color.uncheck_thumb),
            ContextCompat.getColor(this, R.color.white)
        )
        // The track gets the same color in both states, so only the thumb changes color with the
        // checked state.
        val trackColors = intArrayOf(
            ContextCompat.getColor(this, R.color.track_color),
            ContextCompat.getColor(this, R.color.track_color)
        )
        // The thumb and the track are each wrapped and tinted separately, using the same state
        // list layout.
        DrawableCompat.setTintList(
            DrawableCompat.wrap(findViewById<SwitchCompat>(ViewIds.sc_card3_switch).getThumbDrawable()),
            ColorStateList(checkedStates, thumbColors)
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(findViewById<SwitchCompat>(ViewIds.sc_card3_switch).getTrackDrawable()),
            ColorStateList(checkedStates, trackColors)
        )
    }

    private fun applyBlueTints() {
        // The thumb colors are the same as in the black theme; only the track color differs.
        val thumbColors = intArrayOf(
            ContextCompat.getColor(this, R.color.uncheck_thumb),
            ContextCompat.getColor(this, R.color.white)
        )
        val trackColors = intArrayOf(
            ContextCompat.getColor(this, R.color.track_color_bt),
            ContextCompat.getColor(this, R.color.track_color_bt)
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(findViewById<SwitchCompat>(ViewIds.sc_card3_switch).getThumbDrawable()),
            ColorStateList(checkedStates, thumbColors)
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(findViewById<SwitchCompat>(ViewIds.sc_card3_switch).getTrackDrawable()),
            ColorStateList(checkedStates, trackColors)
        )
    }

    private fun applyWhiteTints() {
        // For the white theme the thumb is uncheck_radio_color_wt when off and black when on,
        // which is the opposite of the white checked thumb used in the dark themes.
        val thumbColors = intArrayOf(
            ContextCompat.getColor(this, R.color.uncheck_radio_color_wt),
            ContextCompat.getColor(this, R.color.black)
        )
        val trackColors = intArrayOf(
            ContextCompat.getColor(this, R.color.track_color_wt),
            ContextCompat.getColor(this, R.color.track_color_wt)
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(findViewById<SwitchCompat>(ViewIds.sc_card3_switch).getThumbDrawable()),
            ColorStateList(checkedStates, thumbColors)
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(findViewById<SwitchCompat>(ViewIds.sc_card3_switch).getTrackDrawable()),
            ColorStateList(checkedStates, trackColors)
        )
    }

    private fun restartApp(context: Activity?) {
        // If there is no context, or the package has no launch intent, the method returns without
        // finishing anything, and the theme has still been saved.
        val packageManager: PackageManager = context?.packageManager ?: return
        val intent =
            packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.finishAffinity() // Finish all activities in the task
        // The start is issued from this activity after finishAffinity. Because the context is an
        // Activity, no new-task flag is needed.
        context.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is not checked, so the interstitial is requested on every creation,
        // including recreation after a configuration change.
        AdsManager.getInstance().showInterstitialAd(this, false)
    }

}
