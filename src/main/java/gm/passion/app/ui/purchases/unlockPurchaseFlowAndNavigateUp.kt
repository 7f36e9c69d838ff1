/*
 * Unlocks the purchase flow, waits briefly, then navigates the dialog's controller up.
 */
package gm.passion.app.ui.purchases

import kotlinx.coroutines.delay

internal suspend fun MiniShop2Dialog.unlockPurchaseFlowAndNavigateUp() {

    unlockPurchaseFlow()

    delay(100)

    // Navigate back
    controller.navigateUp()
}
