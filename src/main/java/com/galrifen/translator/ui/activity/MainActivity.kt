package com.galrifen.translator.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.dashboard.DashboardFragment
import app.listener.ActionListener
import app.listener.ToggleListener
import app.translator.ui.language.LanguageSelectFragment
import app.ui.base.BaseViewModelActivity
import com.galrifen.translator.R
import com.galrifen.translator.viewmodel.MainActivityViewmodel

/**
 * The main screen: a toolbar over the dashboard. The dashboard's language dropdowns open the
 * language sheet here, and a pick in the sheet refreshes the dashboard.
 */
class MainActivity : BaseViewModelActivity<MainActivityViewmodel>(), ToggleListener,
    ActionListener {

    private var viewModel: MainActivityViewmodel? = null

    private lateinit var dashboardFragment: DashboardFragment

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getViewModelClass(): Class<MainActivityViewmodel> = MainActivityViewmodel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory? {
        return null
    }

    override fun bindViewModel(viewModel: MainActivityViewmodel) {
        this.viewModel = viewModel
    }

    override fun initUi() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setSupportActionBar(findViewById<Toolbar>(R.id.main_toolbar))

        // replace also drops a dashboard restored after recreation, so the field always holds
        // the fragment on screen.
        dashboardFragment = DashboardFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, dashboardFragment)
            .commit()

        viewModel?.showNoInternetDialog(this, lifecycle, getThemeMode())
    }

    override fun initData() {
    }

    /**
     * checked is true for the input language and false for the output language; the sheet reads
     * it from the "boolean" argument.
     */
    override fun onToggled(checked: Boolean) {
        val bottomSheet = LanguageSelectFragment()
        val bundle = Bundle()
        bundle.putBoolean("boolean", checked)
        bottomSheet.arguments = bundle
        // The tag check stops a fast double tap from stacking a second sheet.
        if (supportFragmentManager.findFragmentByTag("SelectLanguageFragment") == null) {
            bottomSheet.show(supportFragmentManager, "SelectLanguageFragment")
        }
    }

    /**
     * Called by the language sheet after a pick.
     */
    override fun onTriggered() {
        dashboardFragment.refreshDashboard()
    }

    override fun showError(message: String) {
    }

    override fun hideError() {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }
}
