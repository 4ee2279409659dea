/*
 * Checks that ProActivity shows the free layout with four plans when nothing is bought, and
 * switches in place to the pro layout once a yearly purchase is reported while it is open. The
 * report goes through PurchaseSetup.reportPurchase with the product id "translator_yearly";
 * PurchaseChecker then reads the yearly plan as bought, and the screen fills in the plan's name,
 * length and price and shows the upgrade dialog.
 */
package com.galrifen.translator.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.ids.ViewIds
import com.android.billingclient.api.Purchase
import com.galrifen.translator.R
import engine.app.config.AppConfig
import engine.app.inapp.PurchaseChecker
import engine.app.inapp.PurchaseSetup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProActivityTest {

    // The plan flags are static and outlive a test.
    @Before
    fun unpaid() {
        // All six flags, the pro one too, go to false, so the screen opens in its unpaid state.
        AppConfig.isWeeklyPurchased = false; AppConfig.isMonthlyPurchased = false; AppConfig.isQuarterlyPurchased = false
        AppConfig.isHalfYearPurchased = false; AppConfig.isYearlyPurchased = false; AppConfig.isProPurchased = false
    }

    @Test
    fun showsFreeLayoutUnpaidAndPlanDetailsOncePurchased() {
        val a = Robolectric.buildActivity(ProActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_free).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.ll_pro).visibility)
        assertEquals(4, a.findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount)

        PurchaseSetup.reportPurchase(Purchase("token", arrayListOf("translator_yearly")))
        // The purchase's effects reach the screen through posted work, which runs here before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PurchaseChecker(RuntimeEnvironment.getApplication()).yearly)
        assertEquals(View.GONE, a.findViewById<View>(R.id.ll_free).visibility)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_pro).visibility)
        // The activity was not rebuilt; the same views now hold the yearly plan's details.
        assertEquals("Yearly plan", a.findViewById<TextView>(ViewIds.txt_subscription_plan).text.toString())
        assertEquals("12 months", a.findViewById<TextView>(ViewIds.txt_subs_plan_month).text.toString())
        assertEquals("$19.99", a.findViewById<TextView>(ViewIds.txt_subs_plan_price).text.toString())
        assertEquals("You have been upgraded successfully.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_description).text.toString())
    }
}
