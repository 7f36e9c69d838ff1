/*
 * Picks the chapter id to resume a book from, falling back step by step and ending at the book's
 * first chapter when nothing else is known.
 */
package gm.passion.app.usecases.chapters

import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.entity.MyBook

class ResolveLastReadChapterUseCase(
    private val chaptersRepo: ChaptersRepo,
    private val profileManager: ProfileManager,
) {
    suspend operator fun invoke(
        bookUid: String,
        currentChapterId: String?,
        myBook: MyBook?,
    ): String {
        // Prefer the given chapter, then the stored book, then the profile's reading progress
        val lastReadChapter = when {
            currentChapterId?.isNotBlank() == true -> {
                currentChapterId
            }

            // A stored book wins even when its own chapter id is blank; the profile is then
            // skipped and the first chapter is used.
            myBook != null -> myBook.currentChapterId
            else -> profileManager.getProfile()
                .getOrNull()?.booksReading?.get(bookUid)?.last_read_chapter
        }
        return if (lastReadChapter.isNullOrBlank()) {
            chaptersRepo.fetchChaptersForBookId(bookUid).getOrNull()?.firstOrNull()?.chapterId
                ?: ""
        } else {
            lastReadChapter
        }
    }
}
