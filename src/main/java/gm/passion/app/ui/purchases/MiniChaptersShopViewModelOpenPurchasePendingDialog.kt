/*
 * Reports a pending purchase by sending an ErrorDataClass with the PURCHASE_PENDING type through
 * errorsFlowUseCase.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.models.ErrorDataClass

internal class MiniChaptersShopViewModelOpenPurchasePendingDialog(
    private val model: MiniChaptersShopViewModel
) {
    suspend fun execute() {
        with(model) {
            with(errorsFlowUseCase) {
                // This differs from the failed purchase report only in its message and its error
                // type.
                ErrorDataClass(
                    "Purchase is pending",
                    "sc_mini_chapters_shop",
                    ErrorMessageType.PURCHASE_PENDING
                ).updateErrorMessageList()
            }
        }
    }
}
