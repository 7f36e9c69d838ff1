/*
 * Returns recommended books for a book only when a book is given and the remote config's show flag
 * is set. Every other case becomes a failure Response with the same message.
 */
package gm.passion.app.usecases.recommendations

import gm.passion.app.data.Response
import gm.passion.app.domain.providers.LastChapterRecommendationProvider
import gm.passion.app.models.Book
import gm.passion.app.usecases.books.FetchRecommendedBooksUseCase
import gm.passion.app.util.extensions.failure

class FetchChapterRecommendationsUseCase(
    private val chapterRecommendationsProvider: LastChapterRecommendationProvider,
    private val fetchRecommendedBooksUseCase: FetchRecommendedBooksUseCase
) {

    suspend operator fun invoke(book: Book?): Response<List<Book>> {
        val show = chapterRecommendationsProvider.provideConfig().show
        if (book == null || !show) {
            return Response.failure(Exception("It shouldn't be shown"))
        }
        val result = fetchRecommendedBooksUseCase.fetchRecommendedBooks(book)
        val resultData = result.getOrNull()
        // An empty list still counts as success; only a null from getOrNull turns into a failure.
        return if (resultData != null) Response(resultData) else Response.failure(Exception("It shouldn't be shown"))
    }
}
