package gm.passion.app.ui.purchases.three_subs_mini_shop

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.purchases.three_subs_mini_shop.onboarding.ThreeSubscriptionsOnboardingDialog
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The three-subscription dialogs from the program's start, with the three-subscription offer on
 * (remote config "three_sub_v2_on"/"three_sub_v2_data") and the store offering its weekly plans:
 * the last-chance mini shop over a locked chapter the user can't afford and from the main screen's
 * last-chance button, and the onboarding sheet a bought plan opens.
 */
@RunWith(RobolectricTestRunner::class)
class ThreeSubsStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    private fun offerOn(onboarding: Int = 0) {
        AppSettingsConfigPref(start.app).sharedPref.edit()
            .putString("three_sub_v2_on", "1")
            .putString("three_sub_v2_data", """{"counter":1,"float_button_timer":3600,"sub_onboarding_description_shown_on":$onboarding,"multiplier":[]}""")
            // The offer's weekly plans (the shop's arguments refuse the default config's null default ids).
            .putString("three_sub_iap", """{"identifier":"25","offering_id":"modal_subscriptions_5","default_identifier":"18","default_offering_id":"modal_coins_15"}""")
            .commit()
    }

    private fun dialogs(main: MainWrapperActivity) =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>()

    private fun shop(main: MainWrapperActivity): ThreeSubscriptionsMiniShopDialog {
        start.awaitValue { start.navController(main).currentDestination?.id?.takeIf { it == R.id.lastChanceDiscountDialog } }
        return start.awaitValue { dialogs(main).filterIsInstance<ThreeSubscriptionsMiniShopDialog>().lastOrNull()?.takeIf { it.view != null } }
    }

    /** The shop shows the store's three plans as cards, and its close asks before the offer is skipped. */
    private fun assertPlansAndSkip(shop: ThreeSubscriptionsMiniShopDialog) {
        val view = shop.requireView()
        for (id in listOf(R.id.product1, R.id.product2, R.id.product3)) start.awaitValue { view.findViewById<View>(id).takeIf { it.isShown } }
        view.findViewById<View>(R.id.ivClose).performClick()
        val question = start.awaitValue { ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theLastChanceShopOpensOverALockedChapterOnTheOffersLastShowingAndItsSkipLeadsToTheMiniShop() {
        offerOn()
        val main = start.unlockLockedChapterWithoutCoins()
        val controller = start.navController(main)

        // The offer's only showing is its last chance: its title, its countdown, and its start kept.
        val shop = shop(main)
        assertEquals(start.app.getString(R.string.three_sub_mini_shop_last_chance_title), shop.requireView().findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(View.VISIBLE, shop.requireView().findViewById<View>(R.id.tvLastChanceTimer).visibility)
        start.awaitValue { BillingConfigPref(start.app).getLastChanceTimerStartTime() }

        // Skipping the offer leads to the mini coin shop, with the shop's default offer.
        assertPlansAndSkip(shop)
        start.awaitValue { controller.currentDestination?.id?.takeIf { it == R.id.miniShop2Dialog } }
        assertTrue(controller.currentBackStack.value.none { it.destination.id == R.id.lastChanceDiscountDialog })
    }

    /** The last-chance shop from the main screen's button, while the offer's window is open. */
    private fun openShopFromButton(onboarding: Int = 0): Pair<MainWrapperActivity, ThreeSubscriptionsMiniShopDialog> {
        offerOn(onboarding)
        // The offer was shown a while ago: its window is still open.
        BillingConfigPref(start.app).sharedPref.edit()
            .putString("key_last_chance_timer_start_date", LocalDateTime.now().minusMinutes(5).toString()).commit()
        start.welcomeOfferClaimed()
        val main = start.openMain()
        val button = start.awaitValue { main.findViewById<View>(R.id.lastChanceOfferBtn).takeIf { it.isShown } }
        button.performClick()
        return main to shop(main)
    }

    @Test
    fun theLastChanceButtonOpensTheShopAndSkippingClosesIt() {
        val (main, shop) = openShopFromButton()
        assertTrue(shop.args.lastChanceOffer && shop.args.isFromFab)
        assertPlansAndSkip(shop)
        start.awaitValue { start.navController(main).currentDestination?.id?.takeIf { it != R.id.lastChanceDiscountDialog } }
        assertTrue(dialogs(main).none { it is ThreeSubscriptionsMiniShopDialog && it.isAdded })
    }

    @Test
    fun aBoughtPlanOpensTheOnboardingDescriptionOfThePlanThenTheDailyStreakReminder() {
        val (main, shop) = openShopFromButton(onboarding = 1)
        // The second plan's card (week.sub.9), paid for in the store.
        val card = start.awaitValue { shop.requireView().findViewById<View>(R.id.product3).takeIf { it.isShown } }
        start.app.playBilling.approveNextPurchase()
        start.tap(card.findViewById(R.id.card))
        start.finishPurchaseScreen()

        start.awaitValue { start.navController(main).currentDestination?.id?.takeIf { it == R.id.subOnboardingDescriptionNavFlow } }
        val sheet = start.awaitValue { dialogs(main).filterIsInstance<ThreeSubscriptionsOnboardingDialog>().lastOrNull()?.view }
        assertEquals("week.sub.9", dialogs(main).filterIsInstance<ThreeSubscriptionsOnboardingDialog>().last().viewModel.selectedPackId)
        assertEquals("+600 coins", start.awaitValue { sheet.findViewById<TextView>(R.id.progressBar3).text?.toString()?.takeIf { it.isNotEmpty() } })
        assertEquals("70 coins every week", start.awaitValue { sheet.findViewById<TextView>(R.id.vgBenefit5).text?.toString()?.takeIf { it.isNotEmpty() } })
        assertNotNull(sheet.findViewById<TextView>(R.id.tvPrice).text)

        // "Got it" closes the sheet, and the home reminds the new subscriber of the daily streak.
        sheet.findViewById<View>(R.id.btAction).performClick()
        start.awaitValue { start.navController(main).currentDestination?.id?.takeIf { it == R.id.dailyRewardReminderDialog } }
    }
}
