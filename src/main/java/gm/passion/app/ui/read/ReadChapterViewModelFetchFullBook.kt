/*
 * Loads the full book by id, storing null when no value returns.
 */
package gm.passion.app.ui.read

internal suspend fun ReadChapterViewModel.fetchFullBook(bookId: String) {
    fullBook = fetchFullBookByIdUseCase.booksRepo.fetchFullBookById(bookId).getOrNull()
}
