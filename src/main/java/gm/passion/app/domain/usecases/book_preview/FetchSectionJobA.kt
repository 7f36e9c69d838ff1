/*
 * Builds the genre recommendations for a book preview. FetchSectionJobA.run starts
 * loadSectionDeferred on the use case's scope and waits for it. It then records the job's state
 * under sectionType and emits the cached section list on the shared flow. The extension fetches
 * the genre and genre-type first pages at the same time on the IO dispatcher, marking both section
 * states loading and then success.
 */
package gm.passion.app.domain.usecases.book_preview

import gm.passion.app.data.Result
import gm.passion.app.models.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class FetchSectionJobA(
    private val fbpvsuc: FetchBookPreviewV2SectionsUseCase,
    private val sectionType: String,
    private val book: Book
) {
    suspend fun run() {
        // The section is loaded first; the job state and the emitted sections follow once it is done.
        val job = fbpvsuc.loadSectionDeferred(fbpvsuc, book)
        job.await()
        fbpvsuc.updateJobState(job, sectionType)
        fbpvsuc._sharedFlow.emit(fbpvsuc.listSectionsCached)
    }
}

fun FetchBookPreviewV2SectionsUseCase.loadSectionDeferred(
    fbpvsuc: FetchBookPreviewV2SectionsUseCase,
    book: Book
) = scope.async {
    genreSectionState = Result.loading()
    genreTypesSectionState = Result.loading()

    val genreDeferred = async(Dispatchers.IO) {
        // A blank genre is treated like a missing one, so no request is sent and this deferred
        // yields null.
        book.genre?.ifEmpty { null }?.let {
            val response = fbpvsuc.getBooksByGenreFirstPageUseCase.getBooksByGenreFirstPage(it)
            response.getOrNull()
        }
    }
    val genreTypesDeferred = async(Dispatchers.IO) {
        book.genreTypes?.ifEmpty { null }?.let {
            val response = fbpvsuc.getBooksByGenreTypesFirstPageUseCase.getBooksByGenreTypesFirstPage(it)
            response.getOrNull()
        }
    }

    // Null and empty responses both become an empty list here.
    val genreType: List<Book> = genreDeferred.await()?.ifEmpty { null } ?: listOf()
    val genreTypes: List<Book> = genreTypesDeferred.await()?.ifEmpty { null } ?: listOf()

    genreSectionState = Result.success()
    genreTypesSectionState = Result.success()

    val result = genreType + genreTypes
    // When both lists are empty, updateGenresSection is skipped. Otherwise every copy of the
    // previewed book is dropped first: three genre books plus two genre-type books, one being this
    // book, leave four.
    if (result.isNotEmpty()) {
        updateGenresSection(result.toMutableList().apply {
            removeAll { it.getId() == book.getId() }
        })
    }
}
