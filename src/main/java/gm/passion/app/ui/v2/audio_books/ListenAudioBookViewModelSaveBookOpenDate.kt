/*
 * Records a book's open date by passing it to the stored use case.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.models.Book

suspend fun ListenAudioBookViewModel.saveBookOpenDate(book: Book) {
    saveBookOpenDateInDbUseCase(book)
}
