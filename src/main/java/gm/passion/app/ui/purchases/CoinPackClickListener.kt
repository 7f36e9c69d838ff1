/*
 * Handles a click on one coin-pack card in MiniShop2Dialog by buying the matching coin pack. The
 * index given at construction picks the product id, using the same numbering that
 * MiniShop2DialogCallback uses when it attaches these listeners to the cards. Each click locks the
 * dialog's purchase flow, records the chosen pack on the dialog, and then launches the purchase in
 * the view model's coroutine scope.
 */
package gm.passion.app.ui.purchases

import android.view.View
import androidx.lifecycle.viewModelScope
import gm.passion.app.util.DebouncingOnClickListener
import kotlinx.coroutines.launch

class CoinPackClickListener(private val owner: MiniShop2Dialog, private val classId: Int) :
    DebouncingOnClickListener() {
    /**
     * Running inside with(owner) lets the body use the dialog's lockPurchaseFlow, viewModel and
     * activity directly. The lock is set before the coroutine is launched. The unlockPurchaseFlow
     * calls are in MiniShop2DialogCallback's subscription-state branch.
     */
    override fun doClick(view: View): Unit = with(owner) {
        when (classId) {
            0 -> {
                lockPurchaseFlow()
                currentlySelectedCoinPack = "100.coins"
                viewModel.viewModelScope.launch {
                    viewModel.purchaseItem("100.coins", activity, false)
                }
                return
            }
            1 -> {
                lockPurchaseFlow()
                currentlySelectedCoinPack = "200.coins"
                viewModel.viewModelScope.launch {
                    viewModel.purchaseItem("200.coins", activity, false)
                }
                return
            }
            2 -> {
                lockPurchaseFlow()
                currentlySelectedCoinPack = "500.coins"
                viewModel.viewModelScope.launch {
                    viewModel.purchaseItem("500.coins", activity, false)
                }
                return
            }
            3 -> {
                lockPurchaseFlow()
                currentlySelectedCoinPack = "600.coins"
                viewModel.viewModelScope.launch {
                    viewModel.purchaseItem("600.coins", activity, false)
                }
                return
            }
            4 -> {
                lockPurchaseFlow()
                currentlySelectedCoinPack = "1000.coins"
                viewModel.viewModelScope.launch {
                    viewModel.purchaseItem("1000.coins", activity, false)
                }
                return
            }
            else -> {
                // Any index other than 0 to 4 lands here and buys the 2500-coin pack, for example
                // 5 or a negative index.
                lockPurchaseFlow()
                currentlySelectedCoinPack = "2500.coins"
                viewModel.viewModelScope.launch {
                    viewModel.purchaseItem("2500.coins", activity, false)
                }
                return
            }
        }
    }
}
