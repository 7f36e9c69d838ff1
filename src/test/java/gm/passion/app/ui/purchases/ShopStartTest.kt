package gm.passion.app.ui.purchases

import android.view.View
import android.view.ViewGroup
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
}
