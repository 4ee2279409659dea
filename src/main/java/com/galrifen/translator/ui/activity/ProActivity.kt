/*
 * Shows the premium screen: it lists the billing plans from the BillingStore singleton in a
 * RecyclerView, shows either a pro layout or a free layout depending on AppConfig.isPremium, and
 * fills in the current plan's title, period and price. The activity is the BillingCallback for a
 * PurchaseSetup created in initViews, so purchase results arrive in onPurchaseSuccess or
 * onPurchaseFailed. On success, each purchased SKU is matched to a plan flag, which is written
 * both to PurchaseChecker and to the static AppConfig fields. A non-cancelable dialog then opens
 * and the views are refreshed. On failure, every plan flag is cleared, and the dialog's only
 * button restarts the app process.
 */
package com.galrifen.translator.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.Purchase
import com.galrifen.translator.R
import com.galrifen.translator.viewmodel.ProViewModel

import engine.app.fcm.FcmManager
import engine.app.inapp.PurchaseChecker
import engine.app.inapp.PurchaseSetup
import engine.app.listener.BillingCallback
import engine.app.config.AppConfig
import engine.app.server.v2.Billing
import engine.app.server.v2.BillingStore
import engine.app.billing.config.UserInfo

import app.ui.base.BaseViewModelActivity
import app.view.ids.ViewIds
import app.translate.adapter.PurchaseAdapter
import app.listener.ViewClickListener
import app.prefs.PreferenceStore

import kotlin.system.exitProcess

class ProActivity : BaseViewModelActivity<ProViewModel>(),
    BillingCallback,
    ViewClickListener {

    // Helper function to remove HTML tags
    private fun stripHtml(html: String): String {
        // Html.fromHtml parses the markup into a Spanned and toString keeps only its text, so
        // "<b>x</b> User," becomes "x User,". The single-argument overload is deprecated, which is
        // why the warning is suppressed.
        @Suppress("DEPRECATION")
        return Html.fromHtml(html).toString()
    }

    private var recyclerView: RecyclerView? = null
    private var adapter: PurchaseAdapter? = null
    /**
     * Holds whatever list BillingStore returns at initViews; the adapter shows it and
     * onViewClicked indexes it by row position, while the purchase helpers read BillingStore
     * directly instead.
     */
    private var billingList: ArrayList<Billing>? = null
    private var proLayout: LinearLayout? = null
    private var freeLayout: LinearLayout? = null
    /**
     * Created in initViews; every plan flag change is written to it as well as to the matching
     * AppConfig field.
     */
    private var purchaseManager: PurchaseChecker? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_pro
    }

    override fun getViewModelClass(): Class<ProViewModel> {
        return ProViewModel::class.java
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory? {
        return null
    }

    override fun bindViewModel(viewModel: ProViewModel) {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Initialize purchase setup
        PurchaseSetup(this, this)

        billingList = BillingStore.getInstance().billings
        purchaseManager = PurchaseChecker(this)

        freeLayout = findViewById(R.id.ll_free)
        proLayout = findViewById(R.id.ll_pro)
        recyclerView = findViewById(R.id.mRecyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(this)

        // A null list leaves the RecyclerView without an adapter, and the later
        // notifyDataSetChanged calls are then skipped by their safe calls.
        billingList?.let { list ->
            adapter = PurchaseAdapter(list, this)
            recyclerView?.adapter = adapter
        }

        refreshProStatus()
    }

    override fun initUi() {
    }

    override fun hideError() {
    }

    override fun initData() {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(errorMessage: String) {
    }

    /**
     * Only logs the tapped plan's ids; position comes from PurchaseAdapter and must be a valid
     * index into billingList.
     */
    override fun onViewClicked(view: View?, position: Int) {
        val billing = billingList!![position]
        Log.e(TAG, "${billing.productId}${billing.subscriptionId}")
    }

    // BillingCallback implementation
    override fun onPurchaseSuccess(purchases: ArrayList<Purchase>?) {
        // For each purchase, the token is saved through FcmManager, every SKU it carries goes
        // through applyPurchase, and then the list and the pro/free layout are refreshed.
        for (purchase in purchases!!) {
            val token = purchase.purchaseToken
            // Save token
            FcmManager(this).saveToken(token)
            println("MainFragment.onPurchaseSuccess $token")

            // purchase.skus holds the product ids in this purchase, so a purchase of one
            // subscription yields one applyPurchase call.
            for (productId in purchase.skus) {
                applyPurchase(productId)
            }
            adapter?.notifyDataSetChanged()
            refreshProStatus()
        }
    }

    /**
     * Any failure, whatever the error strings say, marks the purchase as not done in
     * PreferenceStore and clears all plan flags.
     */
    override fun onPurchaseFailed(errors: List<String?>) {
        PreferenceStore(this).setPurchaseDone(false)
        clearProPurchases()
    }

    // Purchase helper functions
    private fun clearProPurchases() {
        // Each billing entry whose productId is one of the six known keys switches its flag off in
        // both PurchaseChecker and AppConfig; entries with any other productId are ignored.
        for (billing in BillingStore.getInstance().billings) {
            when (billing.productId) {
                "weekly" -> {
                    purchaseManager?.setWeekly(false)
                    AppConfig.isWeeklyPurchased = false
                }
                "monthly" -> {
                    purchaseManager?.setMonthly(false)
                    AppConfig.isMonthlyPurchased = false
                }
                "quarterly" -> {
                    purchaseManager?.setQuarterly(false)
                    AppConfig.isQuarterlyPurchased = false
                }
                "halfYear" -> {
                    purchaseManager?.setHalfYear(false)
                    AppConfig.isHalfYearPurchased = false
                }
                "yearly" -> {
                    purchaseManager?.setYearly(false)
                    AppConfig.isYearlyPurchased = false
                }
                "pro" -> {
                    purchaseManager?.setPro(false)
                    AppConfig.isProPurchased = false
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The billing entry's productId picks which plan flag to set, and the purchased SKU must equal
     * that entry's subscriptionId. For example, a SKU equal to the subscriptionId of the entry
     * with productId "monthly" sets the monthly flags and opens the upgrade dialog, while a SKU
     * that matches no entry changes nothing. Each match opens its own dialog.
     */
    private fun applyPurchase(productId: String) {
        for (billing in BillingStore.getInstance().billings) {
            println("ProFragment.setPurchaseData $productId ${billing.productId}")
            when (billing.productId) {
                "weekly" -> if (productId == billing.subscriptionId) {
                    purchaseManager?.setWeekly(true)
                    AppConfig.isWeeklyPurchased = true
                    showUpgradeDialog()
                }
                "monthly" -> if (productId == billing.subscriptionId) {
                    purchaseManager?.setMonthly(true)
                    AppConfig.isMonthlyPurchased = true
                    showUpgradeDialog()
                }
                "quarterly" -> if (productId == billing.subscriptionId) {
                    purchaseManager?.setQuarterly(true)
                    AppConfig.isQuarterlyPurchased = true
                    showUpgradeDialog()
                }
                "halfYear" -> if (productId == billing.subscriptionId) {
                    purchaseManager?.setHalfYear(true)
                    AppConfig.isHalfYearPurchased = true
                    showUpgradeDialog()
                }
                "yearly" -> if (productId == billing.subscriptionId) {
                    purchaseManager?.setYearly(true)
                    AppConfig.isYearlyPurchased = true
                    showUpgradeDialog()
                }
                "pro" -> if (productId == billing.subscriptionId) {
                    purchaseManager?.setPro(true)
                    AppConfig.isProPurchased = true
                    showUpgradeDialog()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePlanViews() {
        // Only the five time-based plans fill the plan views, since "pro" has no branch here. When
        // more than one purchased plan is in the list, each match overwrites the same three
        // TextViews, so the last matching entry in list order is the one shown.
        for (billing in BillingStore.getInstance().billings) {
            when (billing.productId) {
                "weekly" -> if (AppConfig.isWeeklyPurchased) {
                    findViewById<TextView>(ViewIds.txt_subscription_plan).text = billing.planTitle
                    findViewById<TextView>(ViewIds.txt_subs_plan_month).text = billing.planMonth

                    // Use the helper function to strip HTML tags
                    findViewById<TextView>(ViewIds.txt_subs_plan_price)?.text = stripHtml(billing.productPrice)
                }
                "monthly" -> if (AppConfig.isMonthlyPurchased) {
                    findViewById<TextView>(ViewIds.txt_subscription_plan).text = billing.planTitle
                    findViewById<TextView>(ViewIds.txt_subs_plan_month).text = billing.planMonth

                    // Use the helper function to strip HTML tags
                    findViewById<TextView>(ViewIds.txt_subs_plan_price)?.text = stripHtml(billing.productPrice)
                }
                "quarterly" -> if (AppConfig.isQuarterlyPurchased) {
                    findViewById<TextView>(ViewIds.txt_subscription_plan).text = billing.planTitle
                    findViewById<TextView>(ViewIds.txt_subs_plan_month).text = billing.planMonth

                    // Use the helper function to strip HTML tags
                    findViewById<TextView>(ViewIds.txt_subs_plan_price)?.text = stripHtml(billing.productPrice)
                }
                "halfYear" -> if (AppConfig.isHalfYearPurchased) {
                    findViewById<TextView>(ViewIds.txt_subscription_plan).text = billing.planTitle
                    findViewById<TextView>(ViewIds.txt_subs_plan_month).text = billing.planMonth

                    // Use the helper function to strip HTML tags
                    findViewById<TextView>(ViewIds.txt_subs_plan_price)?.text = stripHtml(billing.productPrice)
                }
                "yearly" -> if (AppConfig.isYearlyPurchased) {
                    findViewById<TextView>(ViewIds.txt_subscription_plan).text = billing.planTitle
                    findViewById<TextView>(ViewIds.txt_subs_plan_month).text = billing.planMonth

                    // Use the helper function to strip HTML tags
                    findViewById<TextView>(ViewIds.txt_subs_plan_price)?.text = stripHtml(billing.productPrice)
                }
            }
        }
    }

    private fun showUpgradeDialog() {
        // A new dialog is built on each call, with a transparent window background so that the
        // purchase_ok layout supplies the visible shape.
        val dialog = Dialog(this, R.style.BaseTheme)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // requestWindowFeature has to run before setContentView, so the title is removed first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.purchase_ok)

        val textHeader = dialog.findViewById<TextView>(R.id.tv_header)
        val textInfo = dialog.findViewById<TextView>(R.id.tv_description)

        // The bold tags are stripped at once by stripHtml, so the header shows the user name
        // followed by " User," as plain text.
        textHeader.text = stripHtml("<b>" + UserInfo(this).getUserName() + "</b>" + " User,")
        textInfo.text = stripHtml("You have been upgraded successfully.")

        // Because the dialog is not cancelable, this restart button is its only way out.
        dialog.findViewById<LinearLayout>(R.id.restartNow).setOnClickListener {
            restartApp(this)
        }

        dialog.setCancelable(false)
        dialog.show()
    }

    private fun refreshProStatus() {
        // The layout is chosen by AppConfig.isPremium rather than by the individual plan flags,
        // and the plan details are filled in afterwards.
        if (AppConfig.isPremium(this)) {
            proLayout?.visibility = View.VISIBLE
            freeLayout?.visibility = View.GONE
        } else {
            proLayout?.visibility = View.GONE
            freeLayout?.visibility = View.VISIBLE
        }
        updatePlanViews()
    }

    /**
     * Starts the app's launch activity in a fresh task, then ends the current process with status
     * 0, which also discards in-memory state such as the AppConfig flags. If no launch intent
     * resolves, nothing happens.
     */
    private fun restartApp(context: Context?) {
        val intent = context?.packageManager?.getLaunchIntentForPackage(context.packageName)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            exitProcess(0)
        }
    }

    companion object {
        private const val TAG = "ProActivity"
    }

    /**
     * Sets the toolbar as the action bar with an up arrow, which onOptionsItemSelected turns into
     * finish().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Setup toolbar
        setSupportActionBar(findViewById<Toolbar?>(ViewIds.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * android.R.id.home is the id sent by the up arrow; the event is still passed on to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
