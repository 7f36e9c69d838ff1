/*
 * Loads other books by the previewed book's author. run sets the author section to loading and
 * fetches by the author's userId within the use case's scope. It then records the job state and
 * emits the cached sections.
 */
package gm.passion.app.domain.usecases.book_preview

import gm.passion.app.data.Result
import gm.passion.app.models.Book
import kotlinx.coroutines.async

class FetchSectionJobB(
    private val fbpvsuc: FetchBookPreviewV2SectionsUseCase,
    private val sectionType: String,
    private val book: Book
) {
    suspend fun run() {
        val job = fbpvsuc.scope.async {
            fbpvsuc.authorSectionState = Result.loading()

            val result: MutableList<Book>? = book.author?.userId
                ?.let { ownerId ->
                    val response = fbpvsuc.getBooksByAuthorIdFirstPageUseCase.booksRepo.fetchBooksByAuthorId(ownerId, 30)
                    response.getOrNull()?.toMutableList()
                }
            // With no author userId or a null response, updateAuthorSection is not called.
            // Otherwise the previewed book is removed first.
            if (result != null) {
                result.removeAll { it.getId() == book.getId() }
                fbpvsuc.updateAuthorSection(result)
            }
        }
        job.await()
        fbpvsuc.updateJobState(job, sectionType)
        fbpvsuc._sharedFlow.emit(fbpvsuc.listSectionsCached)
    }
}
