/*
 * Loads the "you might also like" books for a book preview inside the shared scope of
 * FetchBookPreviewV2SectionsUseCase and stores them through that use case. It then records the job
 * and emits the cached section list. All the state it touches lives on sectionsUseCase:
 * youMightAlsoLikeState, the cached sections and the shared flow.
 */
package gm.passion.app.domain.usecases.book_preview

import gm.passion.app.data.Result
import gm.passion.app.models.Book
import gm.passion.v2.type.PlaceType

import kotlinx.coroutines.async

/**
 * Fetches recommendations the same way as [FetchRecommendedSectionJob].
 */
class FetchRecommendedSectionAltJob(
    private val sectionsUseCase: FetchBookPreviewV2SectionsUseCase,
    private val sectionType: String,
    private val isFullBook: Boolean,
    private val book: Book,
) {
    suspend operator fun invoke() {
        val youMightAlsoLike = sectionsUseCase.scope.async {
            sectionsUseCase.youMightAlsoLikeState = Result.loading()

            if (isFullBook) {
                val useNewRecommendations = sectionsUseCase.isNewBackendRecommendationsEnabledByTypeUseCase()

                val response = if (!useNewRecommendations) {
                    // On the legacy path, a book without recommended books ends the async block
                    // here. In that case updateYouMightAlsoLike is not called, and the state keeps
                    // the loading value set above.
                    if (book.recommendedBooks == null) return@async
                    sectionsUseCase.fetchRecommendedBooksUseCase.fetchRecommendedBooks(book)
                } else {
                    sectionsUseCase.newFetchRecommendationsUseCase.fetchRecommendedBooks(
                        PlaceType.BOOK_PREVIEW,
                        listOf(book.bookId ?: "")
                    )
                }

                val booksList = response.getOrNull()
                if (booksList != null) {
                    sectionsUseCase.updateYouMightAlsoLike(booksList)
                }
            }
        }
        youMightAlsoLike.await()
        sectionsUseCase.updateJobState(youMightAlsoLike, sectionType)
        sectionsUseCase._sharedFlow.emit(sectionsUseCase.listSectionsCached)
    }
}
