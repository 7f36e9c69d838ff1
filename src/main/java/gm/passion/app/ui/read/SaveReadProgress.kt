/*
 * Saves the reading position for the current book and chapter. It records the scroll offset and a
 * progress proportion, skips the save when the book or chapter id is null, and logs failures with
 * the book id instead of throwing.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.d

internal suspend fun saveReadProgress(model: ReadChapterViewModel, scrollPosition: Int) {
    try {
        val bookFinal = model.book
        val chapterIdFinal = model.currentChapterId
        if (bookFinal != null && chapterIdFinal != null) {

            // The proportion comes from the model's current chapter, which may be null here.
            val proportion = model.getCurrentProgress(bookFinal, model.chapter)
            model.booksRepo.saveReadProgress(bookFinal, chapterIdFinal, scrollPosition, proportion)
        }
    } catch (e: Exception) {
        d("book_id", model.book?.bookId)
        e(e)
    }
}
