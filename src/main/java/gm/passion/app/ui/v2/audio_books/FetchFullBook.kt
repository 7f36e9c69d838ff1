package gm.passion.app.ui.v2.audio_books

/**
 * A failed fetch becomes null and is dropped, so callers never see the error.
 */
internal suspend fun ListenAudioBookViewModel.fetchFullBook(bookId: String) {
    // The fetched book is not used further
    fetchFullBookByIdUseCase.booksRepo.fetchFullBookById(bookId).getOrNull()
}
