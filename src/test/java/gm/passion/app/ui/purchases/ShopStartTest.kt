package gm.passion.app.ui.purchases

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.read.ReadChapterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The coin shops from the program's start, over the billing stand-ins (the store's catalogue,
 * unpaid): the coin shop from the rewards tab's store button lists the store's packs with their
 * prices, and a pack bought there ends as the store answers (unpaid: the purchase-failed dialog;
 * paid: the pack's coins; pending: the pending-purchase dialog); the mini shop opens from a locked
 * chapter the user can't afford.
 */
@RunWith(RobolectricTestRunner::class)
class ShopStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    private fun coins() = ProfileConfigSharedPref(start.app).getCoins()

    /** Opens the coin shop from the rewards tab's store button, once its packs are listed. */
    private fun openShop(main: MainWrapperActivity): PurchasesFragment2 {
        main.findViewById<View>(R.id.nav_rewards).performClick()
        start.awaitValue { start.currentFragment(main)?.view?.findViewById<View>(R.id.btRewardsStore) }.performClick()
        val shop = start.awaitValue { start.currentFragment(main) as? PurchasesFragment2 }
        start.awaitValue { shop.viewModel.contentState.value.takeIf { it.status == Status.Success } }
        return shop
    }

    /** Taps the shop's first pack (200 coins) and runs the store's purchase screen to its end. */
    private fun buyFirstPack(shop: PurchasesFragment2) {
        start.tap(shop.binding.product1.findViewById(R.id.card))
        start.finishPurchaseScreen()
    }

    @Test
    fun theCoinShopListsTheStoresPacksWithTheirPrices() {
        val main = start.openMain()
        val before = coins()
        val shop = openShop(main)

        assertEquals("rewards_screen", shop.requireArguments().getString("place"))
        assertEquals(listOf("200", "USD1.99"), listOf(R.id.tv_coins, R.id.tv_price).map { shop.binding.product1.findViewById<TextView>(it).text.toString() })
        assertEquals(before, coins())
    }

    @Test
    fun anUnpaidPurchaseOpensThePurchaseFailedDialog() {
        val main = start.openMain()
        val shop = openShop(main)
        val before = coins()

        buyFirstPack(shop)

        start.awaitValue { start.navController(main).currentDestination?.id?.takeIf { it == R.id.purchaseFailedDialog } }
        assertEquals(before, coins())
    }

    @Test
    fun anApprovedPurchaseCreditsItsCoins() {
        val main = start.openMain()
        val shop = openShop(main)
        val before = coins()

        start.app.playBilling.approveNextPurchase()
        buyFirstPack(shop)

        start.awaitValue { coins().takeIf { it == before + 200 } }
    }

    @Test
    fun aPendingPurchaseOpensThePendingPurchaseDialog() {
        val main = start.openMain()
        val shop = openShop(main)
        val before = coins()

        start.app.playBilling.makeNextPurchasePending()
        buyFirstPack(shop)

        start.awaitValue { start.navController(main).currentDestination?.id?.takeIf { it == R.id.purchasePendingDialog } }
        assertEquals(before, coins())
    }

    @Test
    fun aLockedChapterTheUserCannotAffordOpensTheMiniShop() {
        val main = start.openMain("passion://open/chapter?bookId=b-lighthouse&chapterId=c-lighthouse-2")
        val controller = start.navController(main)
        val reader = start.awaitValue {
            controller.currentBackStack.value.lastOrNull { it.destination.id == R.id.read_activity }
                ?.let { start.currentFragment(main) as? ReadChapterFragment }
        }
        // A new user's welcome offer opens above the reader; the user closes it first.
        start.awaitValue { controller.currentBackStack.value.lastOrNull { it.destination.id == R.id.welcomeOfferDialogFragment } }
        main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().last().dismiss()
        // The timer lock overlay's unlock button (its merged binding's btEnableNotifications).
        val unlock = start.awaitValue { reader.lockOverlay?.findViewById<View>(R.id.btEnableNotifications)?.takeIf { it.isShown } }
        // No coins at the tap (the start credits a new user's coins meanwhile).
        ProfileConfigSharedPref(start.app).sharedPref.edit().putInt("key_user_profile_coins", 0).commit()
        unlock.performClick()

        start.awaitValue { controller.currentBackStack.value.lastOrNull { it.destination.id == R.id.miniShop2Dialog } }
        assertEquals(0, coins())
    }
}
