/*
 * Runs the recommendations fetch as a Deferred in sectionsUseCase.scope and suspends until it
 * finishes. As a result, updateJobState and the emit of listSectionsCached only see a completed
 * job and whatever books it stored.
 */
package gm.passion.app.domain.usecases.book_preview

import gm.passion.app.data.Result
import gm.passion.app.models.Book
import gm.passion.v2.type.PlaceType

import kotlinx.coroutines.async

/**
 * Fetches the "you might also like" recommendations for a full book:
 * - New recommendations enabled -> `newFetchRecommendationsUseCase` with `BOOK_PREVIEW`
 * - Otherwise -> `fetchRecommendedBooksUseCase`, only when the book has recommended books
 */
class FetchRecommendedSectionJob(
    private val sectionsUseCase: FetchBookPreviewV2SectionsUseCase,
    private val sectionType: String,
    private val isFullBook: Boolean,
    private val book: Book,
) {
    suspend operator fun invoke() {
        val youMightAlsoLike = sectionsUseCase.scope.async {
            sectionsUseCase.youMightAlsoLikeState = Result.loading()

            // When isFullBook is false, nothing is fetched and only the loading state is set.
            if (isFullBook) {
                val useNewRecommendations = sectionsUseCase.isNewBackendRecommendationsEnabledByTypeUseCase()

                val response = if (!useNewRecommendations) {
                    if (book.recommendedBooks == null) return@async
                    sectionsUseCase.fetchRecommendedBooksUseCase.fetchRecommendedBooks(book)
                } else {
                    // A null bookId is replaced, so the request always carries exactly one id.
                    sectionsUseCase.newFetchRecommendationsUseCase.fetchRecommendedBooks(
                        PlaceType.BOOK_PREVIEW,
                        listOf(book.bookId ?: "")
                    )
                }

                // When getOrNull returns null, updateYouMightAlsoLike is skipped and the stored
                // list is left as it was.
                val booksList = response.getOrNull()
                if (booksList != null) {
                    sectionsUseCase.updateYouMightAlsoLike(booksList)
                }
            }
        }
        // Awaiting first keeps the emit below from publishing the cached sections before the
        // recommendations are stored.
        youMightAlsoLike.await()
        sectionsUseCase.updateJobState(youMightAlsoLike, sectionType)
        sectionsUseCase._sharedFlow.emit(sectionsUseCase.listSectionsCached)
    }
}
