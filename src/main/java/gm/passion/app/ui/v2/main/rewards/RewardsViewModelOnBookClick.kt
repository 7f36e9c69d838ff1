/*
 * Records that a book was started from the YouMightAlsoLike section, then emits navigation to the
 * book preview screen built from the book and this place. A missing id or name is recorded as
 * "default", and the section parameter is empty.
 */
package gm.passion.app.ui.v2.main.rewards

import gm.passion.app.util.extensions.toBundle


import gm.passion.app.data.Result
import gm.passion.app.models.Book

import kotlin.collections.mapOf

internal suspend fun RewardsViewModel.onBookClick(book: Book) {
    rewardsGraphNodesHandler.bookPreviewGraphNodesHandler.startBookFromSection(
        sectionName = "YouMightAlsoLike",
        bookId = book.bookId ?: "default",
        bookName = book.name ?: "default",
    )
    val screen = bookPreviewScreenProvider.provideScreen(
        params = mapOf(

            "place" to "rewards_screen",
            "book" to book,
            "section" to "",
        )
    )
    // Uses the fragment id and params of the provided screen, with the params turned into a
    // Bundle.
    _navigationFlow.emit(Result.success(Pair(screen.fragmentId, screen.params.toBundle())))
}
