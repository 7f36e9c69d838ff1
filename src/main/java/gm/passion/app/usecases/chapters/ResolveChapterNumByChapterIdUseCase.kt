/*
 * Finds the position of the chapter a reader is on: takes the current chapter id from the stored
 * book record, lets ResolveLastReadChapterUseCase settle it, then fetches that chapter for its
 * position.
 */
package gm.passion.app.usecases.chapters

import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.models.Book

class ResolveChapterNumByChapterIdUseCase(
    private val resolveLastReadChapterUseCase: ResolveLastReadChapterUseCase,
    private val myBookDao: MyBookDao,
    private val chaptersRepo: ChaptersRepo,
) {

    suspend operator fun invoke(book: Book): Long {
        val entity = myBookDao.getByBookUid(book.bookId.orEmpty())
        val chapterId: String? = entity?.currentChapterId
        if (chapterId.isNullOrBlank()) {
            // No stored record, or a blank current chapter id, yields 0 without any fetch.
            return 0L
        }
        val lastChapterId =
            resolveLastReadChapterUseCase(book.bookId.orEmpty(), chapterId, entity)
        return chaptersRepo.fetchChapter(book.bookId, chapterNumber = lastChapterId).getOrNull()?.position
            ?: 0L
    }
}
