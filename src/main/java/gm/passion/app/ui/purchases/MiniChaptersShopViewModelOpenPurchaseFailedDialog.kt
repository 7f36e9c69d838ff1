/*
 * Reports a failed purchase by sending an ErrorDataClass with the PURCHASE_ACTION type through
 * errorsFlowUseCase.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.models.ErrorDataClass

internal class MiniChaptersShopViewModelOpenPurchaseFailedDialog(
    private val model: MiniChaptersShopViewModel
) {
    suspend fun execute() {
        with(model) {
            with(errorsFlowUseCase) {
                // updateErrorMessageList is called with errorsFlowUseCase in scope as a receiver.
                // The pending dialog uses the same source string.
                ErrorDataClass(
                    "Purchase flow failed",
                    "sc_mini_chapters_shop",
                    ErrorMessageType.PURCHASE_ACTION
                ).updateErrorMessageList()
            }
        }
    }
}
