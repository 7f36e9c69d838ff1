/*
 * Checks what SubscriptionUseCase and the Subscriptions4ViewModel paywall report when purchases go
 * through a billing backend started for one user. Each test gets a new AppGraph and store in
 * setUp, and tearDown stops them in the reverse order. Subscription state is read two ways: by a
 * fresh store query through isActiveNow, and through the isSubscriptionActive flow value. A third
 * test makes the Play billing service unbindable and expects the paywall to stay loading with
 * nothing to sell.
 */
package gm.passion.app.ui.subscription

import androidx.fragment.app.FragmentActivity
import com.revenuecat.purchases.Purchases
import gm.passion.app.data.Status
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitCall
import gm.passion.app.ui.startStore
import gm.passion.billing.BillingBackend
import gm.passion.billing.PlayBillingService
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The paywalls' subscription state, from the purchases SDK on the billing stand-in: unpaid unless
 * the test grants a subscription.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallSubscriptionTest {
    private lateinit var graph: AppGraph
    private lateinit var billing: BillingBackend
    /**
     * The same id goes to startStore and to each grantSubscription call, so grants are made for
     * the user the store serves.
     */
    private val user = "reader-paywall"

    @Before
    fun setUp() {
        graph = AppGraph()
        // Kept in a var because the failing-store test stops this store and starts another.
        billing = startStore(graph.app, user)
    }

    @After
    fun tearDown() {
        // The store stops before the graph closes, the reverse of setUp.
        billing.stop()
        graph.close()
    }

    /** The SDK keeps the customer it read; a later look asks the store again. */
    private fun SubscriptionUseCase.isActiveNow(): Boolean {
        // Without this, the check after grantSubscription could return the earlier unpaid answer.
        Purchases.sharedInstance.invalidateCustomerInfoCache()
        return awaitCall { checkAnyActiveSubscription() }
    }

    @Test
    fun theUserIsSubscribedOnlyOnceTheStoreHoldsTheirSubscription() {
        val subscription = graph.get<SubscriptionUseCase>()
        assertFalse(subscription.isActiveNow())
        assertFalse(subscription.isSubscriptionActive.value)

        // An expiry 30 days ahead makes the monthly grant current.
        billing.grantSubscription(user, "month.sub:p1m", Instant.now().plus(30, ChronoUnit.DAYS))

        assertTrue(subscription.isActiveNow())
        assertTrue(subscription.isSubscriptionActive.value)
    }

    @Test
    fun aLoneTrialOrAnExpiredSubscriptionDoesNotCount() {
        val subscription = graph.get<SubscriptionUseCase>()
        // The same monthly product, but it expired a day ago, so it must read as unpaid.
        billing.grantSubscription(user, "month.sub:p1m", Instant.now().minus(1, ChronoUnit.DAYS))
        assertFalse(subscription.isActiveNow())

        // This grant is current but is for the week product, which must not count either.
        billing.grantSubscription(user, "week.sub.11:default", Instant.now().plus(3, ChronoUnit.DAYS))
        assertFalse(subscription.isActiveNow())
    }

    @Test
    fun thePaywallHasNothingToSellWhileTheStoreFails() {
        // The Play Store's billing service can't be bound, so the store fails the product fetch.
        shadowOf(graph.app).declareActionUnbindable(PlayBillingService.BIND_ACTION)
        billing.stop()
        // The store is restarted after the bind action is made unbindable, so the new store meets
        // the failure.
        billing = startStore(graph.app, user)
        val paywall = graph.get<Subscriptions4ViewModel>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        paywall.fetchContent()
        paywall.purchaseItem(activity)
        // There is no end state to wait on, so this turns the main looper 100 times with 10 ms
        // real sleeps, at least one second in all.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        // Content stays Loading instead of moving to a success or error status.
        assertEquals(Status.Loading, paywall.contentState.value.status)
        assertNull(paywall.subscriptionState.value)
        assertFalse(graph.get<SubscriptionUseCase>().isSubscriptionActive.value)
    }
}
