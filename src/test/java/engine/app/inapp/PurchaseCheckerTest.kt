/*
 * Reads PurchaseChecker's six plan flags in two ways, by plan name and by position. It checks that
 * setting one plan changes only that plan's own place in both readings.
 */
package engine.app.inapp

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PurchaseCheckerTest {

    private fun PurchaseChecker.flags() = listOf(weekly, monthly, quarterly, halfYear, yearly, pro)

    private fun PurchaseChecker.numbered() = listOf(isFirstProductPurchased, isSecondProductPurchased,
        isThirdProductPurchased, isFourthProductPurchased, isFifthProductPurchased, isSixthProductPurchased)

    // Each plan keeps its own stored flag, unpaid by default, read in plan order by isFirst..isSixth.
    @Test
    fun plansStartUnpaidAndEachKeepsItsOwnStoredFlag() {
        val app = RuntimeEnvironment.getApplication()
        val checker = PurchaseChecker(app)
        assertEquals(List(6) { false }, checker.flags())
        assertEquals(List(6) { false }, checker.numbered())
        val setters = listOf(checker::setWeekly, checker::setMonthly, checker::setQuarterly,
            checker::setHalfYear, checker::setYearly, checker::setPro)
        for ((i, set) in setters.withIndex()) {
            set(true)
            // For i = 1 (monthly), the expected list is false, true, false, false, false, false.
            val expected = List(6) { it == i }
            // A new checker proves that the flag was written to storage and is not just held by
            // the instance that set it.
            assertEquals(expected, PurchaseChecker(app).flags())
            assertEquals(expected, PurchaseChecker(app).numbered())
            set(false)
        }
    }
}
