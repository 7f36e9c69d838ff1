/*
 * Reports a pending purchase by adding a purchase-pending error, tagged with the mini shop screen
 * id, to the errors use case's message list.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.models.ErrorDataClass

import gm.passion.app.domain.usecases.errors.ErrorMessageType

internal suspend fun MiniShop2ViewModel.openPurchasePendingDialog() {
    with(errorsFlowUseCase) {
        ErrorDataClass(
            "Purchase is pending",
            "sc_mini_coins_shop",
            ErrorMessageType.PURCHASE_PENDING,
        ).updateErrorMessageList()
    }
}
