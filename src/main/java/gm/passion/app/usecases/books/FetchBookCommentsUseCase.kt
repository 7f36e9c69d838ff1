/*
 * Returns the comments configured for one book, taken from remote config providers. A separate
 * show-state config acts as a master switch. When it is off, the books-with-comments config is
 * never read.
 */
package gm.passion.app.usecases.books

import gm.passion.app.domain.providers.BooksWithCommentsConfigProvider
import gm.passion.app.domain.providers.CommentsShowStateConfigProvider
import gm.passion.app.models.responses.Comment

class FetchBookCommentsUseCase internal constructor(
    private val bookCommentsConfigProvider: BooksWithCommentsConfigProvider,
    private val bookCommentsShowStateProvider: CommentsShowStateConfigProvider,
) {
    suspend operator fun invoke(bookUuid: String): List<Comment> {
        val isShowComments = bookCommentsShowStateProvider.provideConfig().show
        if (!isShowComments) {
            return emptyList()
        }
        val responses = bookCommentsConfigProvider.provideConfig()
        // Returns an empty list when the book list is null, the book is absent, or its comments
        // are null.
        return responses.books?.find { it.bookUuid == bookUuid }?.comments.orEmpty()
    }
}
