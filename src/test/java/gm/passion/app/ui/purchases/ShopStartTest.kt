package gm.passion.app.ui.purchases

import android.view.View
import androidx.fragment.app.DialogFragment
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.ui.read.ReadChapterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The coin shops from the program's start, over the billing stand-in (unpaid, no products): the
 * coin shop from the rewards tab's store button, the mini shop from a locked chapter the user
 * can't afford. The store lists no packs, so the shops stay in progress and nothing is credited.
 */
@RunWith(RobolectricTestRunner::class)
class ShopStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    private fun coins() = ProfileConfigSharedPref(start.app).getCoins()

    @Test
    fun theCoinShopOpensFromTheRewardsTabsStoreButton() {
        val main = start.openMain()
        val before = coins()
        main.findViewById<View>(R.id.nav_rewards).performClick()
        start.awaitValue { start.currentFragment(main)?.view?.findViewById<View>(R.id.btRewardsStore) }.performClick()

        val shop = start.awaitValue { start.currentFragment(main) as? PurchasesFragment2 }
        assertEquals("rewards_screen", shop.requireArguments().getString("place"))
        start.awaitValue { shop.viewModel.coinsState.value.takeIf { it.status == Status.Success } }
        assertEquals(Status.Loading, shop.viewModel.contentState.value.status)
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
