package gm.passion.app.ui.purchases

/**
 * Without a selected coin pack, only the unlock and coin update run.
 */
internal suspend fun MiniShop2Dialog.unlockPurchaseFlowRequestCoinsAndPurchase() {

    // Unlock
    unlockPurchaseFlow()

    // Update coins
    viewModel.requestCoinsUpdate()

    // Purchase the selected coin pack
    currentlySelectedCoinPack?.let {
        viewModel.purchaseItem(it, activity, true)
    }

}
