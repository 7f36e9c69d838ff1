/*
 * Handles a banner tap by getting the book preview screen configuration, reporting the book start
 * from the TopBanner section, and emitting navigation to the configured fragment with its params
 * as a bundle.
 */
package gm.passion.app.ui.v2.main.discover


import gm.passion.app.data.Result
import gm.passion.app.models.Book
import gm.passion.app.util.extensions.toBundle

internal suspend fun onBannerClick(
    model: DiscoverV2ViewModel,
    book: Book,
) {
    val configuration = model.bookPreviewScreenProvider.provideScreen(
        mapOf(
            "place" to "home",
            "book" to book,
            "section" to "banner",
        )
    )

    // A missing book id or name is reported as "default".
    model.discoverGraphNodesHandler.bookPreviewGraphNodesHandler.startBookFromSection(
        "TopBanner",
        book.bookId ?: "default",
        book.name ?: "default",
    )

    model._navigationFlow.emit(
        Result.success(configuration.fragmentId to configuration.params.toBundle())
    )

}
