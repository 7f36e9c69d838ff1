/*
 * Posts navigation to the subscription screen, pairing its fragment id with a bundle holding the
 * model's book and chapter and place modal_banner.
 */
package gm.passion.app.ui.purchases

import androidx.core.os.bundleOf

internal class MiniChaptersShopViewModelNavigateToSubscription(
    private val model: MiniChaptersShopViewModel
) {
    suspend fun execute() {
        with(model) {
            // Only fragmentId is taken from the provided screen. Unlike the shop paths, no screen
            // params are copied into the bundle.
            subscriptionScreenProvider.provideScreen().fragmentId.run {
                _navigationFlow.postValue(
                    this to bundleOf(
                        "place" to "modal_banner",
                        "book" to book,
                        "chapter" to chapter
                    )
                )
            }
        }
    }
}
