/*
 * Decides whether a book can be offered as an audiobook. The configured switch must be enabled
 * first. After that the book's own isListenable flag decides, and the full book is fetched only
 * when that flag is null.
 */
package gm.passion.app.usecases.audio_books

import gm.passion.app.models.responses.EnabledState
import gm.passion.app.domain.providers.AudioBooksEnabledConfigProvider
import gm.passion.app.models.Book
import gm.passion.app.usecases.books.FetchFullBookByIdUseCase

class IsEligibleAudioBookUseCase(
    private val fetchFullBookByIdUseCase: FetchFullBookByIdUseCase,
    private val audioBooksEnabledConfigProvider: AudioBooksEnabledConfigProvider
) {
    suspend operator fun invoke(book: Book): Boolean {
        if (!(audioBooksEnabledConfigProvider.provideConfig() as EnabledState).enabled) {
            return false
        }

        book.isListenable?.let { isListenable ->
            return isListenable
        }

        val fullBook = fetchFullBookByIdUseCase.booksRepo
            .fetchFullBookById(book.bookId.orEmpty())
            .getOrNull()

        // A failed fetch or a full book without the flag gives false.
        return fullBook?.isListenable ?: false
    }
}
