package gm.passion.app.domain.usecases.launch

import com.revenuecat.purchases.Purchases
import gm.passion.app.ProgramStart
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.ui.main.MainWrapperActivity
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A subscriber's monthly coins from the program's start: the launch asks the purchases SDK (its
 * billing stand-in, where the test records the subscription) whether the monthly subscription is
 * active, and once a month has passed since the last grant it credits 700 coins.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriberCoinsStartTest {
    private val start = ProgramStart()
    private val profile = ProfileConfigSharedPref(start.app)

    @After
    fun release() = start.release()

    @Test
    fun aMonthlySubscriberIsCreditedTheMonthsCoinsAtTheStart() {
        start.welcomeOfferClaimed()
        start.signIn(onboarded = true)
        val lastGrant = LocalDateTime.now().minusMonths(1).minusDays(1)
        profile.saveLastSubscriptionCoinsIncrement(lastGrant)
        start.app.billing.grantSubscription(Purchases.sharedInstance.appUserID, "month.sub:p1m", Instant.now().plus(Duration.ofDays(20)))
        val before = profile.getCoins()

        val next = start.launch()

        assertEquals(MainWrapperActivity::class.java.name, next.component?.className)
        val granted = start.awaitValue {
            profile.sharedPref.getString("key_last_coins_increment", null)?.takeIf { it != lastGrant.toString() }
        }
        assertTrue(LocalDateTime.parse(granted).isAfter(lastGrant.plusMonths(1)))
        assertTrue(profile.getCoins() - before >= 700)
    }
}
