/*
 * Picks the most recently opened book in My Books that is known not to be finished, paired with
 * whether to open it as audio.
 */
package gm.passion.app.usecases.books

import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.models.Book
import gm.passion.app.usecases.audio_books.IsEligibleAudioBookUseCase

/**
 * Resolves the book to continue reading from My Books and whether it should be opened as audio.
 */
class FetchContinueReadingBookUseCase(
    private val booksRepo: BooksRepo,
    private val dao: MyBookDao,
    private val isBookFinished: IsBookFinishedUseCase,
    private val isEligibleAudioBookUseCase: IsEligibleAudioBookUseCase
) {
    suspend operator fun invoke(): Pair<Book, Boolean>? {
        // Entries lacking an open timestamp or uid are dropped, and the rest go newest first, so
        // the first one that qualifies wins.
        val sorted = dao.getAll()
            .filter { it.isInMyBooks && it.openDateTimestamp != null && it.uid != null }
            .sortedByDescending { it.openDateTimestamp }

        // A failed finished check skips the book, since null is not false; so does a failed fetch,
        // and the search moves on.
        for (candidate in sorted) {
            val id = candidate.uid ?: continue
            // Skip finished books
            if (isBookFinished(id).getOrNull() == false) {
                val book = booksRepo.fetchBookById(id).getOrNull() ?: continue
                // A null last-opened-audio flag counts as false.
                val preferAudio = isEligibleAudioBookUseCase(book) && (candidate.isLastOpenedAudio == true)
                return book to preferAudio
            }
        }
        // Null when no book qualifies, including when My Books is empty.
        return null
    }
}
