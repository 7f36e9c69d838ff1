/*
 * Handles debounced clicks on the purchases screen, with the constructor id fixing the action: id
 * 0 goes back, and every other id starts buying one coin pack. Before each purchase, the pack id
 * is stored in the fragment's currentlySelectedCoinPack, which the fragment's result listener
 * later reads to buy the same pack again.
 */
package gm.passion.app.ui.purchases

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import gm.passion.app.R
import gm.passion.app.util.DebouncingOnClickListener

// id 0 closes the screen, the other ids buy a coin pack
internal class PurchasesFragment2ClickListener(
    private val fragment: PurchasesFragment2,
    private val id: Int
) : DebouncingOnClickListener() {
    override fun doClick(v: View) {
        when (id) {
            0 -> {
                // Goes back only while the controller's current destination is purchasesFragment,
                // so a click that arrives after navigation has already left this screen does
                // nothing.
                if (fragment.controller.currentDestination?.id == R.id.purchasesFragment) {
                    fragment.lifecycleScope.launch { fragment.viewModel.goBack() }
                }
            }
            // Ids 1 and 2 are 3000 and 5000 coins, and ids 3 to 11 then run upward from 100 to
            // 2500, so id order is not pack-size order.
            1 -> {
                // Set before purchaseItem so the chosen pack is still known if a later fragment
                // result asks to buy again.
                fragment.currentlySelectedCoinPack = "3000.coins"
                fragment.viewModel.purchaseItem("3000.coins", fragment.activity,false)
            }
            2 -> {
                fragment.currentlySelectedCoinPack = "5000.coins"
                fragment.viewModel.purchaseItem("5000.coins", fragment.activity,false)
            }
            3 -> {
                fragment.currentlySelectedCoinPack = "100.coins"
                fragment.viewModel.purchaseItem("100.coins", fragment.activity,false)
            }
            4 -> {
                fragment.currentlySelectedCoinPack = "200.coins"
                fragment.viewModel.purchaseItem("200.coins", fragment.activity,false)
            }
            5 -> {
                fragment.currentlySelectedCoinPack = "300.coins"
                fragment.viewModel.purchaseItem("300.coins", fragment.activity,false)
            }
            6 -> {
                fragment.currentlySelectedCoinPack = "500.coins"
                fragment.viewModel.purchaseItem("500.coins", fragment.activity,false)
            }
            7 -> {
                fragment.currentlySelectedCoinPack = "600.coins"
                fragment.viewModel.purchaseItem("600.coins", fragment.activity,false)
            }
            8 -> {
                fragment.currentlySelectedCoinPack = "1000.coins"
                fragment.viewModel.purchaseItem("1000.coins", fragment.activity,false)
            }
            9 -> {
                fragment.currentlySelectedCoinPack = "1500.coins"
                fragment.viewModel.purchaseItem("1500.coins", fragment.activity,false)
            }
            10 -> {
                fragment.currentlySelectedCoinPack = "2000.coins"
                fragment.viewModel.purchaseItem("2000.coins", fragment.activity,false)
            }
            11 -> {
                fragment.currentlySelectedCoinPack = "2500.coins"
                fragment.viewModel.purchaseItem("2500.coins", fragment.activity,false)
            }
            else -> {
                // Any id not listed above, including negatives and 12 or higher, buys 10000 coins.
                fragment.currentlySelectedCoinPack = "10000.coins"
                fragment.viewModel.purchaseItem("10000.coins", fragment.activity,false)
            }
        }
    }
}
