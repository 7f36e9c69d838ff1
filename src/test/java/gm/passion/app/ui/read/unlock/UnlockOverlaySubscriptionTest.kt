package gm.passion.app.ui.read.unlock

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import gm.passion.app.data.Status
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.startStore
import gm.passion.billing.BillingBackend
import gm.passion.billing.PlayBillingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lock overlay's subscription offer, on the billing stand-in (unpaid). */
@RunWith(RobolectricTestRunner::class)
class UnlockOverlaySubscriptionTest {
    private lateinit var graph: AppGraph
    private lateinit var billing: BillingBackend

    @Before
    fun setUp() {
        graph = AppGraph()
        // The Play Store's billing service can't be bound, so the store fails the product fetch.
        shadowOf(graph.app).declareActionUnbindable(PlayBillingService.BIND_ACTION)
        billing = startStore(graph.app, "reader-lock-overlay-sub")
    }

    @After
    fun tearDown() {
        billing.stop()
        graph.close()
    }

    /** The store fails the offerings (its billing service is out of reach), so the offer stays loading and a press buys nothing. */
    @Test
    fun whenTheStoreFailsTheOfferStaysLoadingAndBuysNothing() {
        val offer = graph.get<UnlockOverlaySubViewModel>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        offer.fetchContent()
        offer.purchaseItem(activity)
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        assertEquals(Status.Loading, offer.contentState.value.status)
        assertNull(offer.subscriptionState.value)
        assertFalse(graph.get<SubscriptionUseCase>().isSubscriptionActive.value)
    }
}
