/*
 * Loads one audiobook chapter for the listening screen and publishes the result through the view
 * model's flows. It resolves which chapter to open, fetches it, and stores it as the shared
 * chapter state along with its price and lock screen type. For books opened from a known place
 * that are not yet in the user's books, it logs navigation events. It then checks unlock
 * permission and emits either an error or a success wrapper carrying the resume position. Later
 * steps read the view model state (currentChapterId, chapter) written by earlier ones, so the
 * order of steps matters.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.getCoverImageUrlWithSize

import android.app.Application
import android.content.Context
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.AudioBookChapterWrapper
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.ui.v2.views.covers.CellSizes
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

internal suspend fun ListenAudioBookViewModel.fetchDataBody(
    book: Book,
    index: Long?,
    forceReload: Boolean,
    allowed: Boolean
) {
    val myBook = myBookDao.getByBookUid(
        book.bookId ?: ""
    )
    val lastReadChapterId =
        resolveLastReadChapterUseCase(book.bookId ?: "", currentChapterId, myBook)
    // The resolved id is stored before the fetch, and the resume check below compares the saved
    // progress against this value.
    currentChapterId = lastReadChapterId
    val context: Context = getApplication<Application>().applicationContext
    val fetchAdapterResponse =
        chaptersRepo.fetchChapter(book.bookId, lastReadChapterId)
    // Each field falls back to a default when the fetch failed: an empty title, position 0, not
    // free, and null links, price and timer.
    chapter = Chapter(
        bookUid = book.bookId ?: "",
        title = fetchAdapterResponse.getOrNull()?.title ?: "",
        chapterId = lastReadChapterId,
        position = fetchAdapterResponse.getOrNull()?.position ?: 0L,
        isFree = fetchAdapterResponse.getOrNull()?.isFree ?: false,
        previousId = fetchAdapterResponse.getOrNull()?.prev,
        nextId = fetchAdapterResponse.getOrNull()?.next,
        onTimer = fetchAdapterResponse.getOrNull()?.onTimer,
        price = fetchAdapterResponse.getOrNull()?.price,
        audioLink = fetchAdapterResponse.getOrNull()?.audioLink
    )
    // The price comes from the chapter just built; it is published here and also written into the
    // success wrapper below.
    val chapterPrice = getChapterPrice(chapter!!).toInt()
    _chapterPrice.value = chapterPrice
    lockScreenType = getLockScreenType(chapter).toInt()
    booksRepo.addBookToLibrary(book)
    // Navigation events are only logged for books opened from a known place that are not yet in the user's books
    if ((parentId != null && parentId != -1) && ((myBook == null) || (myBook.isInReadLater == true && !myBook.isInMyBooks)) && !forceReload) {
        val currentChapter = chapter
        if (currentChapter != null) {
            if (shouldSendFirstBookEventUseCase()) {
                try {
                    // Logging errors are caught and reported through e, so a failed event never
                    // stops the chapter from loading.
                    val place = getPlaceByParent(parentId)
                    val bookType = if (book.premiumType == "PREMIUM") "premium" else "ordinary"
                    readChapterLogging.logFirstBookNavigation(
                        book = book,
                        chapter = currentChapter,
                        place = place,
                        type = bookType
                    )
                } catch (e: Exception) {
                    e(e)
                }
            }
        }
        try {
            // This event is sent whenever the outer condition holds, even when the first-book
            // check is false, and it passes a null position if there is no chapter.
            readChapterLogging.logBookStartedNavigation(
                currentChapter?.position,
                book
            )
        } catch (e: Exception) {
            e(e)
        }
    }
    // The permission result's data is force-unwrapped here and below, so a null data throws
    // instead of emitting an error.
    val chapterPermissionData = chapterPermissionUseCase.handleChapterUnlock(book, chapter!!)
    var isAutoUnlocked = handleAutoUnlock(
        chapter,
        chapterPermissionData.data!!.myChapter,
        book
    )
    _timerTimeFlow.value = chapterPermissionData.data!!.timer

    // A failed fetch emits only the error; if the coroutine is no longer active, nothing is
    // emitted at all.
    if (!fetchAdapterResponse.isSuccess) {
        _contentFlow.value =
            Result.error(context.getString(R.string.error_happen))
    } else if (coroutineContext.isActive) {
        var myListenProgress =
            fetchLastListenProgressUseCase(book)
        // Resume only inside the same unfinished chapter: saved chapter equals current, progress
        // 120 and duration 600 gives 120; progress 600 of 600 gives 0, so the chapter restarts; a
        // different chapter also gives 0.
        val lastListenProgress =
            if (myListenProgress?.listenProgress != null) {
                if (myListenProgress.lastListenChapter == currentChapterId && (myListenProgress.listenProgress
                        ?: 0L) < (myListenProgress.listenChapterDuration ?: 0L)
                ) {
                    myListenProgress.listenProgress ?: 0L
                } else 0L
            } else 0L
        // The chapter plays if any one of these holds: the caller allowed it, it was
        // auto-unlocked, or it is not locked.
        val isUnLocked =
            allowed || isAutoUnlocked || !chapterPermissionData.data!!.myChapter.locked
        // The chapter text is blanked and its price is replaced by the computed price before it is
        // wrapped.
        _contentFlow.value = Result.success(
            AudioBookChapterWrapper(
                fetchAdapterResponse.getOrNull()?.copy(
                    text = "",
                    price = chapterPrice
                ),
                chapterPermissionData.data!!.timer,
                chapterPermissionData.data!!.unlockAfter,
                isUnLocked,
                chapterTitle = fetchAdapterResponse.getOrNull()?.title ?: "",
                chapterId = lastReadChapterId ?: "",
                bookTitle = book.name ?: "",
                bookAuthor = book.author?.name ?: "",
                bookImageUrl = book.coverUrl?.let { it.getCoverImageUrlWithSize(CellSizes.mediumCellSize) } ?: "",
                bookId = book.bookId ?: "",
                listenProgress = lastListenProgress
            )
        )
        val currentChapter = chapter
        // The "wait" unlock type is saved only after the success result is emitted and only when
        // the timer unlocked the chapter.
        if (currentChapter != null && chapterPermissionData.data!!.isChapterUnlockedByTimer) {
            saveUnlockChapterTypeUseCase(currentChapter, "wait")
        }
    }
    // Prefetch the next chapter
    chapter?.nextId?.let { nextId ->
        chaptersRepo.fetchChapter(book.bookId, nextId)
    }
}
