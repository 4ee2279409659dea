/*
 * Drives BillingListActivity under Robolectric against the plan list it shows. Each test clears
 * the static AppConfig plan flags, opens the screen, lays out its RecyclerView so rows exist and
 * taps rows by position. BillingHelper.launchPurchase buys nothing, so a purchase arrives only
 * when a test calls BillingHelper.reportPurchase. That call posts to the most recently made helper
 * on the main looper. The tests check the unpaid screen's buttons and results, what a reported
 * purchase stores and shows, and which plans an active plan refuses.
 */
package engine.app.inapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.galrifen.translator.R
import com.galrifen.translator.TestSupport
import engine.app.config.AppConfig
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
class BillingListActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    // The plan flags are static and outlive a test; Picasso (plan images) needs its provider.
    @Before
    fun unpaid() {
        TestSupport.startServer()
        AppConfig.isWeeklyPurchased = false; AppConfig.isMonthlyPurchased = false; AppConfig.isQuarterlyPurchased = false
        AppConfig.isHalfYearPurchased = false; AppConfig.isYearlyPurchased = false; AppConfig.isProPurchased = false
    }

    private fun open() = Robolectric.buildActivity(BillingListActivity::class.java).setup().get()

    private fun BillingListActivity.row(i: Int) = findViewById<RecyclerView>(R.id.mRecyclerView).let {
        // A RecyclerView creates view holders only after measure and layout; a row outside the
        // laid-out box would have no holder, and the !! would throw.
        it.measure(0, 0); it.layout(0, 0, 1080, 4000)
        it.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Idles the main looper so that toasts, dialogs and results posted by the click are in place
     * before the caller checks them.
     */
    private fun BillingListActivity.tap(i: Int) { row(i).performClick(); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun unpaidPlansListPurchasesNothingAndReturnsOk() {
        val a = open()
        // Four plans are listed, and row 1 is the monthly plan at $2.99.
        assertEquals(4, a.findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount)
        assertEquals("Monthly", a.row(1).findViewById<TextView>(R.id.tv_pro_title).text.toString())
        assertEquals("$2.99", a.row(1).findViewById<TextView>(R.id.tv_price_pro).text.toString())
        a.tap(1)
        // With nothing bought, tapping a plan sets no flag and shows no toast.
        assertFalse(AppConfig.isPremium(app) || AppConfig.isMonthlyPurchased)
        assertEquals(0, ShadowToast.shownToastCount())
        // subs_now answers with the tap_on_select_plans toast even after row 1 was tapped.
        a.findViewById<TextView>(R.id.subs_now).performClick()
        assertEquals(a.getString(R.string.tap_on_select_plans), ShadowToast.getTextOfLatestToast())
        a.findViewById<TextView>(R.id.tv_manage_subscription).performClick()
        // Manage subscription starts a view intent for the store's subscriptions page.
        val store = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/account/subscriptions", store.dataString)
        a.findViewById<TextView>(R.id.conti_with_ads).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(a.isFinishing)
        // A second screen checks the back-press path on its own, since a is already finishing.
        val b = open()
        b.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(b).resultCode)
        assertTrue(b.isFinishing)
    }

    @Test
    fun reportedPurchaseMarksThePlanAndShowsTheUpgradeDialog() {
        val a = open()
        a.tap(1)
        // The screen's helper is the latest one made, so this purchase reaches its callbacks;
        // idling the looper delivers it.
        BillingHelper.reportPurchase(Purchase("token", arrayListOf("translator_monthly")))
        shadowOf(Looper.getMainLooper()).idle()
        // The monthly flag is set both in PurchaseChecker's storage and in AppConfig, and the
        // other plans stay unset.
        assertTrue(PurchaseChecker(app).monthly && AppConfig.isMonthlyPurchased && AppConfig.isPremium(app))
        assertFalse(AppConfig.isYearlyPurchased || PurchaseChecker(app).weekly)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog names the bought plan by its catalog title.
        assertEquals("You have been upgraded to Monthly successfully.",
            dialog.findViewById<TextView>(R.id.tv_description).text.toString())
    }

    // Catalog rows: 0 weekly, 1 monthly, 2 yearly, 3 pro.
    @Test
    fun anActivePlanRefusesItselfAndLowerPlansButNotHigherOnes() {
        val refused = "You are already a premium member"
        // Yearly is row 2, so rows 0 to 2 are each refused with a toast, and pro at row 3 passes
        // without one.
        AppConfig.isYearlyPurchased = true
        val a = open()
        for (i in 0..2) {
            val before = ShadowToast.shownToastCount()
            a.tap(i)
            assertEquals("row $i", before + 1, ShadowToast.shownToastCount())
            assertEquals(refused, ShadowToast.getTextOfLatestToast())
        }
        val before = ShadowToast.shownToastCount()
        a.tap(3)
        assertEquals(before, ShadowToast.shownToastCount())

        // With monthly active instead, yearly at row 2 is higher and passes, while weekly at row 0
        // is refused.
        AppConfig.isYearlyPurchased = false
        AppConfig.isMonthlyPurchased = true
        a.tap(2)
        assertEquals(before, ShadowToast.shownToastCount())
        a.tap(0)
        assertEquals(before + 1, ShadowToast.shownToastCount())
    }
}
