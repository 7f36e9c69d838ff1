package gm.passion.app.ui.purchases.mini_subscriptions

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.purchases.SubShopBenefitsDialogFragment
import gm.passion.app.ui.read.ReadChapterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The subscription mini shops from the program's start, over the billing stand-ins (the store's
 * catalogue, unpaid): the shop the purchases modal config names ("24", the mini subscription shop)
 * opens over a locked chapter the user can't afford with the store's weekly plans, and the
 * subscription benefits it opens; a plan the store approves there makes the user a subscriber
 * and unlocks the chapter.
 */
@RunWith(RobolectricTestRunner::class)
class SubShopsStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    private fun coins() = ProfileConfigSharedPref(start.app).getCoins()

    /** Waits until the app opens [dialog] at [destination] and returns it. */
    private fun <T : DialogFragment> shownDialog(main: MainWrapperActivity, destination: Int, dialog: Class<T>): T {
        start.awaitValue { start.navController(main).currentBackStack.value.lastOrNull { it.destination.id == destination } }
        return start.awaitValue { dialogs(main).filterIsInstance(dialog).lastOrNull()?.takeIf { it.view != null } }
    }

    private fun dialogs(main: MainWrapperActivity) =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>()

    /** The mini subscription shop (the purchases modal config's "24") over a locked chapter, its plans shown. */
    private fun openMiniSubscriptionShop(): Pair<MainWrapperActivity, MiniSubscriptionShopV2Dialog> {
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("shop_iap_modal",
            """{"identifier":"24","offering_id":"modal_subscriptions_5","default_identifier":"18","default_offering_id":"modal_coins_15"}""").commit()
        val main = start.unlockLockedChapterWithoutCoins()
        val shop = shownDialog(main, R.id.miniSubscriptionShopV2Dialog, MiniSubscriptionShopV2Dialog::class.java)
        start.awaitValue { shop.viewModel.contentState.value.takeIf { it.status == Status.Success } }
        shadowOf(Looper.getMainLooper()).idle()
        return main to shop
    }

    @Test
    fun theMiniSubscriptionShopOpensOverALockedChapterAndItsBenefitsFromIt() {
        val (main, shop) = openMiniSubscriptionShop()

        // The store's three weekly plans of the modal's offering show as cards with their prices.
        val cards = listOf(R.id.product1, R.id.product2, R.id.product3).map { shop.requireView().findViewById<View>(it) }
        cards.forEach { assertEquals(View.VISIBLE, it.visibility) }
        assertEquals(listOf("4.99USD/Week", "1.28USD/Day", "2.14USD/Day"), cards.map { it.findViewById<TextView>(R.id.tvPrice).text.toString() })
        assertEquals(0, coins())

        // The benefits open from the shop, and their button leads back to it.
        shop.requireView().findViewById<View>(R.id.benefitsContainer).performClick()
        val benefits = start.awaitValue { dialogs(main).filterIsInstance<SubShopBenefitsDialogFragment>().lastOrNull()?.view }
        assertEquals(R.id.writerUpgradeDialogFragment, start.navController(main).currentDestination?.id)
        benefits.findViewById<View>(R.id.btAction).performClick()
        start.awaitValue { start.navController(main).currentDestination?.id?.takeIf { it == R.id.miniSubscriptionShopV2Dialog } }
    }

    @Test
    fun aPlanTheStoreApprovesInTheMiniSubscriptionShopUnlocksTheChapter() {
        val (main, shop) = openMiniSubscriptionShop()

        start.app.playBilling.approveNextPurchase()
        start.tap(shop.requireView().findViewById<View>(R.id.product1).findViewById(R.id.card))
        start.finishPurchaseScreen()

        // The shop closes and asks for the chapter's unlock, which the subscription grants.
        val reader = start.awaitValue { start.currentFragment(main) as? ReadChapterFragment }
        start.awaitValue { reader.binding.paywallOverlayContainer.takeIf { it.visibility == View.GONE } }
        assertTrue(dialogs(main).none { it is MiniSubscriptionShopV2Dialog && it.isAdded })
        // The app's own check finds the card's weekly plan active.
        assertEquals(true, start.weeklyPlanActive())
    }
}
