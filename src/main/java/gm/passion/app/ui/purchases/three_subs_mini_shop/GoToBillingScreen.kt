/*
 * Builds the shop destination from the provider, adds reading context to its params and posts it
 * as the navigation target.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import gm.passion.app.util.extensions.toBundle
import gm.passion.app.util.extensions.e

internal suspend fun ThreeSubscriptionMiniShopViewModel.goToBillingScreen() {
    try {
        val shopInfo = shopScreenProvider.provideScreen()
        val fragmentId = shopInfo.fragmentId
        // The provider's params map is changed in place before it becomes the bundle.
        shopInfo.params.apply {
            put("book", book)
            put("chapter", chapter)
            put("place", "reading_modal")
        }

        _navigationFlow.postValue(Pair(fragmentId, shopInfo.params.toBundle()))
    } catch (ex: Exception) {
        ex.e()
    }
}
