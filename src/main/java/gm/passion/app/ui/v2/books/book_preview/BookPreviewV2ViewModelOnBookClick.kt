/*
 * Handles a tap on a book listed in a preview section: it maps the section to a place label,
 * reports the opening to the graph handler, then builds the destination through the screen
 * provider and emits it for navigation.
 */
package gm.passion.app.ui.v2.books.book_preview


import gm.passion.app.data.Result
import gm.passion.app.models.Book
import gm.passion.app.models.BookPreviewSection
import gm.passion.app.util.extensions.toBundle

internal suspend fun BookPreviewV2ViewModel.onBookClick(
    fromSection: BookPreviewSection,
    toBook: Book,
    section: String
) {
    // Sections other than the three listed give an empty place, not null.
    val place = when (fromSection) {
        BookPreviewSection.SERIES -> "series_of_stories"
        BookPreviewSection.YOU_MIGHT_ALSO_LIKE -> "book_recommended"
        BookPreviewSection.AUTHOR -> "author"
        else -> null
    } ?: ""

    when (fromSection) {
        BookPreviewSection.SERIES -> {
            bookPreviewGraphNodesHandler.openBookFromSection(
                toBook.bookId ?: "default",
                toBook.name ?: "default",
                "Series"
            )
        }
        BookPreviewSection.YOU_MIGHT_ALSO_LIKE -> {
            bookPreviewGraphNodesHandler.openBookFromSection(
                toBook.bookId ?: "default",
                toBook.name ?: "default",
                "YouMightAlsoLike"
            )
        }
        BookPreviewSection.AUTHOR -> {
            // The section label is Author plus the author's name without spaces, e.g. "Jo Ann"
            // gives "AuthorJoAnn"; a null author gives "Authornull".
            bookPreviewGraphNodesHandler.openBookFromSection(
                toBook.bookId ?: "default",
                toBook.name ?: "default",
                "Author${toBook.author?.name?.replace(" ", "")}"
            )
        }
        else -> {}
    }

    // fromBook may be null when the current book has not loaded yet.
    val fromBookResult = bookFullState.value.data
    val provideScreen = bookPreviewScreenProvider.provideScreen(
        mapOf(
            Pair("place", place),
            Pair("book", toBook),
            Pair("section", section),
            Pair("fromBookPreviewSection", fromSection),
            Pair("fromBook", fromBookResult)
        )
    )

    _navigationFlow.emit(
        Result.success(
            Pair(
                provideScreen.fragmentId,
                provideScreen.params.toBundle()
            )
        )
    )
}
