/*
 * Looks up the subscription screen's fragment id and posts a navigation request to it, passing the
 * book, the chapter and the fixed place "modal_banner".
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import androidx.core.os.bundleOf

internal suspend fun ThreeSubscriptionMiniShopViewModel.navigateToSubscription() {
    val fragmentId = subscriptionScreenProvider.provideScreen().fragmentId
    _navigationFlow.postValue(
        Pair(
            fragmentId,
            bundleOf(
                "place" to "modal_banner",
                "book" to book,
                "chapter" to chapter
            )
        )
    )
}
