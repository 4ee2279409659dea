/*
 * Checks that AppConfig.isPremium follows the six plan flags stored by PurchaseChecker. It is
 * false with none bought, true as soon as any one is set, and false again once that flag is
 * cleared. Each setter is switched on and back off in turn, so only one flag is set at a time.
 */
package engine.app.config

import engine.app.inapp.PurchaseChecker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun isPremiumWhenAnyOfTheSixStoredPlansIsBoughtAndOnlyThen() {
        val checker = PurchaseChecker(app)
        val setters = listOf(checker::setWeekly, checker::setMonthly, checker::setQuarterly,
            checker::setHalfYear, checker::setYearly, checker::setPro)
        assertFalse(AppConfig.isPremium(app))
        for (set in setters) {
            set(true)
            assertTrue(set.name, AppConfig.isPremium(app))
            set(false)
            assertFalse(set.name, AppConfig.isPremium(app))
        }
    }
}
