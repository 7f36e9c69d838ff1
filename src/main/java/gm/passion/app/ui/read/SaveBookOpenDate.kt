/*
 * Saves the book's open date by passing it to the open-date use case, and suspends until that call
 * returns.
 */
package gm.passion.app.ui.read

import gm.passion.app.models.Book

suspend fun ReadChapterViewModel.saveBookOpenDate(book: Book) {
    saveBookOpenDateInDbUseCase.invoke(book)
}
