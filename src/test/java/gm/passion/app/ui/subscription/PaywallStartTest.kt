package gm.passion.app.ui.subscription

import android.view.View
import androidx.core.os.bundleOf
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.databinding.FrSubscription4Binding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The paywall from the program's start, over the billing stand-in (unpaid, no products on offer):
 * the /subscription deep link opens it, its products stay loading (the store offers none, so no
 * price and no continue button show), its back button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    @Test
    fun theSubscriptionDeepLinkOpensThePaywall() {
        start.welcomeOfferClaimed()
        val main = start.openMain("passion://open/subscription")
        val paywall = start.awaitScreen(main, Subscription4Fragment::class.java)

        val binding = FrSubscription4Binding.bind(paywall.requireView())
        assertEquals(R.id.subscription_activity, start.navController(main).currentDestination?.id)
        assertEquals(Status.Loading, paywall.viewModel.contentState.value.status)
        assertEquals(View.VISIBLE, binding.progressBar3.visibility)
        assertEquals(View.GONE, binding.btContinueContainer.visibility)
    }

    @Test
    fun theBackButtonClosesThePaywall() {
        start.welcomeOfferClaimed()
        val main = start.openMain("passion://open/subscription")
        val paywall = start.awaitScreen(main, Subscription4Fragment::class.java)
        val controller = start.navController(main)

        paywall.requireView().findViewById<View>(R.id.btBack).performClick()

        start.awaitValue { controller.currentBackStack.value.none { it.destination.id == R.id.subscription_activity }.takeIf { it } }
    }

    /**
     * The non-paid user's paywall, as the reader's back press opens it (its eligibility needs the
     * store's products, which the stand-in does not offer), and its close button.
     */
    @Test
    fun theNonPaidPaywallOpensFromTheReadersActionAndCloses() {
        start.welcomeOfferClaimed()
        val main = start.openMain()
        val controller = start.navController(main)
        start.awaitValue { controller.currentDestination }
        controller.navigate(R.id.action_global_subscriptionFullScreen,
            bundleOf("condition" to "back", "place" to "chapter_closed"))

        val paywall = start.awaitScreen(main, NonPaidSubscriptionFragment::class.java)
        assertEquals(View.GONE, paywall.requireView().findViewById<View>(R.id.btLearnMoreSubscription).visibility)
        paywall.requireView().findViewById<View>(R.id.imageView17).performClick()

        start.awaitValue { controller.currentBackStack.value.none { it.destination.id == R.id.subscriptionFullScreen }.takeIf { it } }
    }
}
