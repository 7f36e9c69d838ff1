/*
 * Reports whether a chapter is its book's last by comparing its position with the fetched chapter
 * count; a missing book or chapter, or a failed fetch, gives false.
 */
package gm.passion.app.usecases.chapters

import gm.passion.app.models.Book
import gm.passion.app.models.Chapter

class IsLastChapterUseCase(private val chapterListUseCase: ChapterListUseCase) {

    suspend operator fun invoke(book: Book?, chapter: Chapter?): Boolean {
        if (book == null) return false
        return chapterListUseCase.fetchChapterState(book.bookId).getOrNull()?.let {
            return (chapter != null && it.size == chapter.position.toInt())
        } ?: false
    }
}
