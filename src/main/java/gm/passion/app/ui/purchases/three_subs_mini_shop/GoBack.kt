/*
 * Only records a manual close of the offer; it navigates nowhere itself.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState

internal fun ThreeSubscriptionMiniShopViewModel.goBack() {
    logOfferClosed(MPPurchaseSessionScreenState.MANUAL_CLOSED)
}
