package gm.passion.app.ui.purchases

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.purchases.failstate.PurchaseFailedDialog
import gm.passion.app.ui.read.ReadChapterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The coin shops from the program's start, over the billing stand-ins (the store's catalogue,
 * unpaid): the coin shop from the rewards tab's store button lists the store's packs with their
 * prices, and a pack bought there ends as the store answers (unpaid: the purchase-failed dialog;
 * paid: the pack's coins; pending: the pending-purchase dialog), the failed dialog's contact-us
 * option starting an email to support; the mini shop opens from a locked chapter the user can't
 * afford, and a pack bought there unlocks the chapter with its coins (approved) or ends in the
 * purchase-failed dialog (unpaid).
 */
@RunWith(RobolectricTestRunner::class)
class ShopStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    private fun coins() = ProfileConfigSharedPref(start.app).getCoins()

    /** The main screen of a user who has had the welcome offer, so that none comes over it crediting coins. */
    private fun openMain(): MainWrapperActivity {
        start.welcomeOfferClaimed()
        return start.openMain()
    }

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
        val main = openMain()
        val before = coins()
        val shop = openShop(main)

        assertEquals("rewards_screen", shop.requireArguments().getString("place"))
        assertEquals(listOf("200", "USD1.99"), listOf(R.id.tv_coins, R.id.tv_price).map { shop.binding.product1.findViewById<TextView>(it).text.toString() })
        assertEquals(before, coins())
    }

    @Test
    fun anUnpaidPurchaseOpensThePurchaseFailedDialogWhoseContactUsWritesToSupport() {
        val main = openMain()
        val shop = openShop(main)
        val before = coins()

        buyFirstPack(shop)

        start.awaitValue { start.navController(main).currentDestination?.id?.takeIf { it == R.id.purchaseFailedDialog } }
        assertEquals(before, coins())

        // Its contact-us option starts an email to support, the user's id in its text.
        val failed = start.awaitValue { dialogs(main).filterIsInstance<PurchaseFailedDialog>().lastOrNull()?.view }
        start.tapText(failed, start.app.getString(R.string.purchase_failed_contact_us))
        val chooser = start.awaitValue { shadowOf(start.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto:", "support@company.example"),
            listOf(email.action, email.selector?.data.toString(), email.getStringArrayExtra(Intent.EXTRA_EMAIL)?.single()))
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains(start.auth.currentUser!!.uid))
    }

    @Test
    fun anApprovedPurchaseCreditsItsCoins() {
        val main = openMain()
        val shop = openShop(main)
        val before = coins()

        start.app.playBilling.approveNextPurchase()
        buyFirstPack(shop)

        start.awaitValue { coins().takeIf { it == before + 200 } }
    }

    @Test
    fun aPendingPurchaseOpensThePendingPurchaseDialog() {
        val main = openMain()
        val shop = openShop(main)
        val before = coins()

        start.app.playBilling.makeNextPurchasePending()
        buyFirstPack(shop)

        start.awaitValue { start.navController(main).currentDestination?.id?.takeIf { it == R.id.purchasePendingDialog } }
        assertEquals(before, coins())
    }

    @Test
    fun aLockedChapterTheUserCannotAffordOpensTheMiniShop() {
        val main = start.unlockLockedChapterWithoutCoins()

        start.awaitValue { start.navController(main).currentBackStack.value.lastOrNull { it.destination.id == R.id.miniShop2Dialog } }
        assertEquals(0, coins())
    }

    /** The mini shop over the locked chapter the user can't afford: taps its first pack and runs the store's purchase screen. */
    private fun buyFirstPackInTheMiniShop(main: MainWrapperActivity) {
        val shop = start.awaitValue { dialogs(main).filterIsInstance<MiniShop2Dialog>().lastOrNull()?.takeIf { it.view != null } }
        start.awaitValue { shop.viewModel.contentState.value.takeIf { it.status == Status.Success } }
        start.tap(start.awaitValue { shop.binding.ivCover.findViewById<View>(R.id.card)?.takeIf { it.isShown } })
        start.finishPurchaseScreen()
    }

    private fun dialogs(main: MainWrapperActivity) =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>()

    @Test
    fun aPackTheStoreApprovesInTheMiniShopCreditsItsCoinsAndUnlocksTheChapter() {
        val main = start.unlockLockedChapterWithoutCoins()
        start.app.playBilling.approveNextPurchase()
        buyFirstPackInTheMiniShop(main)

        val reader = start.awaitValue { start.currentFragment(main) as? ReadChapterFragment }
        start.awaitValue { reader.binding.paywallOverlayContainer.takeIf { it.visibility == View.GONE } }
        // The pack's 100 coins, less the chapter's price of 15; the shop has closed.
        assertEquals(85, coins())
        start.awaitValue { start.navController(main).currentDestination?.id?.takeIf { it != R.id.miniShop2Dialog } }
    }

    @Test
    fun anUnpaidPurchaseInTheMiniShopOpensThePurchaseFailedDialog() {
        val main = start.unlockLockedChapterWithoutCoins()
        buyFirstPackInTheMiniShop(main)

        start.awaitValue { start.navController(main).currentDestination?.id?.takeIf { it == R.id.purchaseFailedDialog } }
        // The mini shop's own error state: its toast.
        start.awaitValue { ShadowToast.getTextOfLatestToast()?.takeIf { it == start.app.getString(R.string.order_error_txt) } }
        assertEquals(0, coins())
    }
}
