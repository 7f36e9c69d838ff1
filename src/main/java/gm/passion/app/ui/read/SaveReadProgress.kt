package gm.passion.app.ui.read

import dev.chrisbanes.insetter.TypesKt

internal suspend fun saveReadProgress(model: ReadChapterViewModel, scrollPosition: Int) {
    try {
        val bookFinal = model.book
        val chapterIdFinal = model.currentChapterId
        // Nothing is saved unless both the book and the chapter id are set.
        if (bookFinal != null && chapterIdFinal != null) {

            val proportion = model.getCurrentProgress(bookFinal, model.chapter)
            model.booksRepo.saveReadProgress(bookFinal, chapterIdFinal, scrollPosition, proportion)
        }
    } catch (e: Exception) {
        TypesKt.d("book_id", model.book?.bookId)
        TypesKt.e(e)
    }
}
