/*
 * Passes purchase updates from senders to observers of purchaseUpdateState, with both sides
 * sharing one SingleLiveEvent instance.
 */
package gm.passion.app.domain.usecases.billing

import gm.passion.app.models.PurchaseUpdate
import gm.passion.app.util.SingleLiveEvent

class PurchaseUpdateUseCase {

    private val _purchaseUpdateFlow = SingleLiveEvent<PurchaseUpdate>()
    /**
     * Same object as the private field, exposed publicly.
     */
    val purchaseUpdateState: SingleLiveEvent<PurchaseUpdate> = _purchaseUpdateFlow

    fun sendPurchaseUpdateEvent(screen: PurchaseUpdate) {
        _purchaseUpdateFlow.postValue(screen)
    }

}
