/*
 * Lets the user choose a source and a target language before entering the app.
 * LanguageSelectionViewModel, supplied through bindViewModel, publishes the language list and the
 * two chosen names as LiveData. initViews attaches observers that cache the list and write the
 * names into the two labels, then asks the model to load. Tapping a label opens
 * LanguageSelectFragment as a bottom sheet when the device is online and the cached list is
 * non-empty; otherwise a no-internet or retry dialog appears. The arrow requires a target choice,
 * then moves on to the ad launcher or, for premium users, straight to MainActivity.
 */
package com.galrifen.translator.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrifen.translator.R
import com.galrifen.translator.engine.TransLaunchExtras
import com.galrifen.translator.engine.TransLaunchFullAdsActivity
import com.galrifen.translator.viewmodel.LanguageSelectionViewModel

import app.ui.base.BaseViewModelActivity
import app.view.ids.ViewIds
import app.translator.ui.language.LanguageSelectFragment
import app.listener.ActionListener
import app.api.translate.Language

import engine.app.adshandler.AdsManager
import engine.app.analytics.logEvent
import engine.app.config.AppConfig

import kotlin.system.exitProcess

class LanguageActivity : BaseViewModelActivity<LanguageSelectionViewModel>(), View.OnClickListener,
    ActionListener {

    /**
     * Replaced by a new fragment each time the picker opens; only the latest instance is kept.
     */
    private var bottomSheet: BottomSheetDialogFragment? = null
    /**
     * Last list delivered by the observer. It stays null until the first delivery, and the picker
     * treats null the same as an empty list.
     */
    private var languageList: List<Language>? = null
    /**
     * Null until bindViewModel runs, and every call made through it is skipped while it is null.
     */
    private var viewModel: LanguageSelectionViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initUi() {
    }

    override fun initData() {

    }

    private fun observeLanguageList() {
        viewModel?.getLanguages()?.observe(this) { list ->
            languageList = list
        }
    }

    /**
     * The primary label is fed from the source language, and the target label from the target
     * language.
     */
    private fun observePrimaryLanguage() {
        viewModel?.getSourceLanguage()?.observe(this) { name ->
            findViewById<TextView>(ViewIds.tv_langauge_screen_primary).text = name
        }
    }

    private fun observeTargetLanguage() {
        viewModel?.getTargetLanguage()?.observe(this) { name ->
            findViewById<TextView>(ViewIds.tv_langauge_screen_target).text = name
        }
    }

    override fun hideError() {
    }

    /**
     * When this listener fires, both language subscriptions are requested again, the same pair
     * that initViews requests at start-up.
     */
    override fun onTriggered() {
        viewModel?.subscribeSourceLanguage()
        viewModel?.subscribeTargetLanguage()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(errorMessage: String) {
    }

    override fun getLayoutId(): Int = R.layout.activity_language

    /**
     * The observers use this activity as lifecycle owner, so they stop delivering once it is
     * destroyed.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // Observe ViewModel LiveData
        observeLanguageList()
        observePrimaryLanguage()
        observeTargetLanguage()

        // Load languages
        viewModel?.loadLanguages()
        viewModel?.subscribeSourceLanguage()
        viewModel?.subscribeTargetLanguage()

        // The banner view comes from the shared AdsManager and is added to the
        // ads_language_activity container.
        val adsContainer = findViewById<LinearLayout>(ViewIds.ads_language_activity)
        adsContainer.addView(AdsManager.getInstance().getBannerView(this))

        // Load gif using Glide
        Glide.with(this)
            .load(R.raw.splash_gif)
            .into(findViewById<ImageView>(ViewIds.iv_lang_translator))

        // Set click listeners
        findViewById<RelativeLayout>(ViewIds.rl_bottom_right_arrow).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rl_primary_lang).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rl_target_lang).setOnClickListener(this)
    }

    override fun getViewModelClass(): Class<LanguageSelectionViewModel> =
        LanguageSelectionViewModel::class.java

    override fun bindViewModel(viewModel: LanguageSelectionViewModel) {
        this.viewModel = viewModel
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory? = null

    /**
     * The list is requested on every resume, not only at creation, so returning to this screen
     * asks for it again.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.requestLanguages()
    }

    /**
     * Matches the clicked view against fresh lookups of the three rows; a null or unmatched view
     * does nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<RelativeLayout>(ViewIds.rl_primary_lang) -> {
                openLanguagePicker(true)
            }

            findViewById<RelativeLayout>(ViewIds.rl_target_lang) -> {
                openLanguagePicker(false)
            }

            findViewById<RelativeLayout>(ViewIds.rl_bottom_right_arrow) -> {
                proceedToNextScreen()
            }
        }
    }

    /**
     * Rejects an empty target label, or the "Choose Language" placeholder, with a toast. Otherwise
     * non-premium users go to TransLaunchFullAdsActivity with the extra key and value from
     * TransLaunchExtras, and premium users go to MainActivity. In both cases this activity
     * finishes, so back does not return here.
     */
    private fun proceedToNextScreen() {
        val targetLangText = findViewById<TextView>(ViewIds.tv_langauge_screen_target).text
        if (targetLangText == null || targetLangText == "" || targetLangText == "Choose Language") {
            Toast.makeText(
                this@LanguageActivity,
                resources.getString(R.string.select_target_language),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (!AppConfig.isPremium(this)) {
            val intent = Intent(this, TransLaunchFullAdsActivity::class.java)
                .putExtra(
                    TransLaunchExtras.getInstance().extraKey,
                    TransLaunchExtras.getInstance().extraValue
                )
            startActivity(intent)

        } else {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    /**
     * isPrimary chooses which side is edited and reaches the sheet under the "boolean" key, true
     * for the source. When offline, the view model shows its no-internet dialog using the current
     * theme mode. The analytics event is logged only for the target picker.
     */
    private fun openLanguagePicker(isPrimary: Boolean) {
        val cm = getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        val isConnected = activeNetwork?.isConnected == true
        if (isConnected) {

            if (!isPrimary) {
                logEvent("Splash_choose_language")
            }

            if (languageList != null) {
                if (languageList!!.size > 0) {
                    bottomSheet = LanguageSelectFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("boolean", isPrimary)
                    bottomSheet!!.arguments = bundle
                    // The tag lookup stops a second sheet from stacking when the row is tapped
                    // again while one is already showing.
                    if (supportFragmentManager.findFragmentByTag("SelectLanguageFragment") == null) {
                        bottomSheet!!.show(supportFragmentManager, "SelectLanguageFragment")
                    }
                } else {
                    showLanguageLoadError()
                }
            } else {
                showLanguageLoadError()
            }
        } else {
            viewModel?.showNoInternetDialog(this, this@LanguageActivity.getLifecycle(), getThemeMode())
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside. Retry restarts the whole app, and cancel
     * closes every activity in this task.
     */
    private fun showLanguageLoadError() {
        val alert = AlertDialog.Builder(this, R.style.MyDialogTheme)
        alert.setMessage(this.getString(R.string.lang_list_error_msg))
        alert.setTitle(this.getString(R.string.error_title))
        alert.setCancelable(false)
        alert.setPositiveButton(this.getString(R.string.retry)) { _, _ -> restartApp() }
        alert.setNegativeButton(this.getString(R.string.cancel)) { _, _ -> finishAffinity() }
        val alertDialog = alert.create()
        alertDialog.show()
    }

    /**
     * Declared as Nothing because exitProcess never returns. The order matters: finishAffinity
     * clears this task, startActivity queues the launcher activity, and exitProcess ends the
     * current process, so the relaunch runs in a new one.
     */
    private fun restartApp(): Nothing {
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)

        finishAffinity()
        startActivity(launchIntent)
        exitProcess(0)
    }
}
