/*
 * Builds the playback wrapper for the chapter after the current one. It takes the next id from the
 * current wrapper, fetches that chapter, maps it to a Chapter and computes its price. It then
 * checks unlock permission and returns a fresh wrapper that reuses the current wrapper's book
 * metadata. A missing next id or a failed fetch both yield null, so callers cannot tell the end of
 * the book from a fetch error.
 */
package gm.passion.app.data.audiobooks.usecases

import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.usecases.chapters.ChapterPermissionUseCase
import gm.passion.app.models.AudioBookChapterWrapper
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.usecases.GetChapterPriceUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterTypeUseCase

class FetchNextAudioChapterWrapper(
    private val chaptersRepo: ChaptersRepo,
    private val chapterPermissionUseCase: ChapterPermissionUseCase,
    private val getChapterPrice: GetChapterPriceUseCase,
    private val saveUnlockChapterTypeUseCase: SaveUnlockChapterTypeUseCase
) {

    suspend operator fun invoke(currentChapterWrapper: AudioBookChapterWrapper): AudioBookChapterWrapper? {
        // A null details or a null next id means there is no following chapter.
        val nextId = currentChapterWrapper.details?.next ?: return null
        val bookId = currentChapterWrapper.bookId
        // A failed fetch result is treated like a missing chapter.
        val chapterDetails = chaptersRepo.fetchChapter(bookId, nextId).getOrNull() ?: return null
        val chapter = with(chapterDetails) {
            // Null book and chapter ids become empty strings, because Chapter is built from
            // non-null values here.
            Chapter(
                bookUid = bookId ?: "",
                title = title,
                chapterId = chapterId ?: "",
                position = position,
                isFree = isFree,
                previousId = prev,
                nextId = next,
                onTimer = onTimer,
                price = price,
                audioLink = audioLink,
            )
        }
        val chapterPrice = getChapterPrice(chapter)
        val book = Book(
            bookId = bookId,
            name = currentChapterWrapper.bookTitle,
            coverUrl = currentChapterWrapper.bookImageUrl
        )
        // Unlock state is evaluated without starting the next chapter's wait timer.
        val chapterUnlockResult = chapterPermissionUseCase.handleChapterUnlock(
            chapter = chapter,
            book = book,
            isSetTimer = false
        )
        val permission = chapterUnlockResult.data
        // Comparing with true treats a null permission as not unlocked by timer, so nothing is
        // saved in that case.
        if (permission?.isChapterUnlockedByTimer == true) {
            saveUnlockChapterTypeUseCase(chapter = chapter, unlockType = "wait")
        }
        // The price computed above is attached to the returned details.
        val chapterDetailsUpdated = chapterDetails?.copy(
            price = chapterPrice
        )
        // When permission or myChapter is null, locked falls back to false and allowed becomes
        // true. The timer fields stay null in that case, and listening always restarts at progress
        // 0.
        return AudioBookChapterWrapper(
            details = chapterDetailsUpdated,
            mills = permission?.timer,
            unlockAfter = permission?.unlockAfter,
            allowed = !(permission?.myChapter?.locked ?: false),
            chapterId = nextId ?: "",
            chapterTitle = chapterDetails?.title ?: "",
            bookTitle = currentChapterWrapper.bookTitle ?: "",
            bookAuthor = currentChapterWrapper.bookAuthor ?: "",
            bookImageUrl = currentChapterWrapper.bookImageUrl ?: "",
            bookId = bookId ?: "",
            listenProgress = 0L,
        )
    }
}
