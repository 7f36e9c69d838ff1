/*
 * Reports a pending purchase by emitting an error record on the error flow, tagged with the big
 * coins shop screen and PURCHASE_PENDING.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.models.ErrorDataClass

suspend fun PurchasesViewModel2.openPurchasePendingDialog() {
    //open the error dialog
    _errFlow.emit(ErrorDataClass("Purchase is pending",
        "sc_big_coins_shop", ErrorMessageType.PURCHASE_PENDING))
}
