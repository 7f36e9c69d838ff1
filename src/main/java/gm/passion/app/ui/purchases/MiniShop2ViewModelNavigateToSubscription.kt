/*
 * Publishes the subscription screen's fragment id to the navigation flow, with a bundle holding a
 * placement tag, the book and the chapter.
 */
package gm.passion.app.ui.purchases

import androidx.core.os.bundleOf

internal suspend fun MiniShop2ViewModel.navigateToSubscription() {
    val screen = subscriptionScreenProvider.provideScreen()
    _navigationFlow.value = screen.fragmentId to bundleOf(
        "place" to "modal_banner",
        "book" to book,
        "chapter" to chapter,
    )
}
