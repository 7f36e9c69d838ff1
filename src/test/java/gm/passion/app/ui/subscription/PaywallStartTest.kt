package gm.passion.app.ui.subscription

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.databinding.FrSubscription4Binding
import gm.passion.app.ui.main.MainWrapperActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The paywall from the program's start, over the billing stand-ins (the store's catalogue,
 * unpaid): the /subscription deep link opens it with the weekly plan's price and its continue
 * button, a purchase the store approves makes the user a subscriber, an unpaid one opens the
 * purchase-failed dialog and leaves the user unsubscribed, its back button closes it; the non-paid
 * user's paywall opens and closes, and a purchase the store approves there makes the user a
 * subscriber.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    /** Opens the paywall by the /subscription deep link, once it shows its product. */
    private fun openPaywall(): Pair<MainWrapperActivity, Subscription4Fragment> {
        start.welcomeOfferClaimed()
        val main = start.openMain("passion://open/subscription")
        val paywall = start.awaitScreen(main, Subscription4Fragment::class.java)
        start.awaitValue { paywall.viewModel.contentState.value.takeIf { it.status == Status.Success } }
        shadowOf(Looper.getMainLooper()).idle()
        return main to paywall
    }

    @Test
    fun theSubscriptionDeepLinkOpensThePaywallWithItsPrice() {
        val (main, paywall) = openPaywall()

        val binding = FrSubscription4Binding.bind(paywall.requireView())
        assertEquals(R.id.subscription_activity, start.navController(main).currentDestination?.id)
        assertEquals("\$4.99 per week, billed in full each period. Cancel any time.", binding.tvSubscriptionPrice.text.toString())
        assertEquals(View.VISIBLE, binding.btContinueContainer.visibility)
    }

    @Test
    fun aPurchaseTheStoreApprovesMakesTheUserASubscriber() {
        val (main, paywall) = openPaywall()

        start.app.playBilling.approveNextPurchase()
        FrSubscription4Binding.bind(paywall.requireView()).btContinue.performClick()
        start.finishPurchaseScreen()

        // The paywall closes as subscribed, and the app's own check finds the weekly plan active.
        start.awaitValue { start.navController(main).currentBackStack.value.none { it.destination.id == R.id.subscription_activity }.takeIf { it } }
        assertEquals(true, start.weeklyPlanActive())
    }

    @Test
    fun anUnpaidPurchaseOpensThePurchaseFailedDialog() {
        val (main, paywall) = openPaywall()

        start.tap(FrSubscription4Binding.bind(paywall.requireView()).btContinue)
        start.finishPurchaseScreen()

        start.awaitValue { start.navController(main).currentDestination?.id?.takeIf { it == R.id.purchaseFailedDialog } }
        assertEquals(false, start.weeklyPlanActive())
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
     * Opens the non-paid user's paywall as the reader's back press does (its eligibility needs the
     * store's products, which the stand-in does not offer).
     */
    private fun openNonPaidPaywall(): Pair<NavController, NonPaidSubscriptionFragment> {
        start.welcomeOfferClaimed()
        val main = start.openMain()
        val controller = start.navController(main)
        start.awaitValue { controller.currentDestination }
        controller.navigate(R.id.action_global_subscriptionFullScreen,
            bundleOf("condition" to "back", "place" to "chapter_closed"))
        return controller to start.screenAt(main, R.id.subscriptionFullScreen) as NonPaidSubscriptionFragment
    }

    @Test
    fun theNonPaidPaywallOpensFromTheReadersActionAndCloses() {
        val (controller, paywall) = openNonPaidPaywall()

        paywall.requireView().findViewById<View>(R.id.imageView17).performClick()

        start.awaitValue { controller.currentBackStack.value.none { it.destination.id == R.id.subscriptionFullScreen }.takeIf { it } }
    }

    @Test
    fun aPurchaseTheStoreApprovesOnTheNonPaidPaywallMakesTheUserASubscriber() {
        val (controller, paywall) = openNonPaidPaywall()
        val buy = start.awaitValue { paywall.requireView().findViewById<View>(R.id.btLearnMoreSubscription).takeIf { it.isShown } }

        start.app.playBilling.approveNextPurchase()
        start.tap(buy)
        start.finishPurchaseScreen()

        // The paywall closes itself (a dialog of the main navigation) with the weekly plan active.
        start.awaitValue { controller.currentBackStack.value.none { it.destination.id == R.id.subscriptionFullScreen }.takeIf { it } }
        assertEquals(true, start.weeklyPlanActive())
    }
}
