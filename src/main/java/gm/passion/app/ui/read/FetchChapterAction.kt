/*
 * Loads one chapter of a book for the reading screen and pushes the resulting state into the view
 * model. When invoked with a coroutine scope, it picks which chapter to open, fetches it, and sets
 * the chapter, price and lock state on the model. It then starts a background data fetch, checks
 * timer and auto unlock, and publishes either success or an error to the content flow. Afterwards
 * it logs analytics, prefetches the next chapter and refreshes the rate-book and audiobook button
 * states, reading and writing many model fields along the way.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.tagD
import gm.passion.app.util.extensions.safeLaunch

import android.app.Application

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.ChapterDetailsWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The action is itself a suspend function of a CoroutineScope, so it can be passed wherever such a
 * block is expected; every path through invoke returns Unit.
 */
internal class FetchChapterAction(
    private val model: ReadChapterViewModel,
    private val book: Book,
    private val index: Long?,
    private val forceReload: Boolean,
    private val chapterId: String?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(
        coroutineScope: CoroutineScope
    ): Any? {
        model._contentFlow.value = Result.loading()
        val bookId = book.bookId.orEmpty()
        val myBook = model.myBookDao.getByBookUid(bookId)
        val resolvedChapterId = model.resolveLastReadChapterUseCase(
            book.bookId.orEmpty(),
            model.currentChapterId,
            myBook
        )
        model.currentChapterId = resolvedChapterId
        val context = model.getApplication<Application>().applicationContext
        model._contentFlow.value = Result.loading()
        val chapterResponse =
            model.chaptersRepo.fetchChapter(book.bookId, resolvedChapterId)
        // If the fetch failed, the chapter still gets built from defaults: empty title, position
        // 0, isFree false and null links, price and timer.
        val newChapter = Chapter(
            bookUid = book.bookId.orEmpty(),
            title = chapterResponse.getOrNull()?.title.orEmpty(),
            position = chapterResponse.getOrNull()?.position ?: 0L,
            chapterId = resolvedChapterId,
            isFree = chapterResponse.getOrNull()?.isFree ?: false,
            previousId = chapterResponse.getOrNull()?.prev,
            nextId = chapterResponse.getOrNull()?.next,
            onTimer = chapterResponse.getOrNull()?.onTimer,
            price = chapterResponse.getOrNull()?.price,
        )
        model.chapter = newChapter
        // This price is also passed to the timer-unlock analytics further down.
        val chapterPrice = model.getChapterPrice(newChapter).toInt()
        model._chapterPrice.value = chapterPrice
        model.lockScreenType = model.getLockScreenType(model.chapter)
        model.currentChapterScrolledToBottom = false
        model.fetchSuggestionsLastChapter()
        model.booksRepo.addBookToLibrary(book)
        // Runs on the global scope with the IO dispatcher, so cancelling coroutineScope does not
        // stop it and it may finish after invoke returns.
        model.globalScope.safeLaunch(Dispatchers.IO) {
            model.fetchDataBlock(
                book = book,
                chapterResult = chapterResponse,
                myBook = myBook,
                forceReload = forceReload
            )
        }
        val timerPermissionResult = model.chapterPermissionUseCase.handleChapterUnlock(
            book = book,
            chapter = model.chapter!!
        )
        val autoUnlocked = model.handleAutoUnlock(
            model.chapter,
            timerPermissionResult.data!!.myChapter,
            book,
            forceReload
        )
        // A failed fetch publishes the error even if the scope was cancelled, while a success is
        // published only while the scope is still active.
        if (!chapterResponse.isSuccess) {
            model._contentFlow.value =
                Result.error(context.getString(R.string.chapter_changed))
        } else if (coroutineScope.isActive) {
            // The saved scroll position is restored only if the stored book is on the chapter
            // being opened. For example, if the book was left on chapter A at position 1200 and
            // chapter B is opened, the position is 0.
            val scrollPosition = if (myBook?.lastChapterScrollPosition == null || myBook.currentChapterId != model.currentChapterId) 0 else myBook.lastChapterScrollPosition
            chapterResponse.getOrNull()?.scrollPosition = scrollPosition
            model._contentFlow.value = Result.success(
                ChapterDetailsWrapper(
                    details = chapterResponse.getOrNull(),
                    mills = timerPermissionResult.data.timer,
                    unlockAfter = timerPermissionResult.data.unlockAfter,
                    allowed = timerPermissionResult.data.allowed,
                    myChapter = timerPermissionResult.data.myChapter,
                    chapterId = resolvedChapterId,
                    chapterTitle = chapterResponse.getOrNull()?.title.orEmpty(),
                    showTimer = false,
                )
            )
            model.handleChapterAdsBannerState()
            if (!forceReload) {
                tagD(
                    "logging",
                    "Step3:" + model.parentId + ",myBook:" + myBook + ",force:" + forceReload
                )
                // After the pause, model.chapter is read again rather than using newChapter, and
                // nothing is logged if it has become null.
                delay(500)
                val currentChapter = model.chapter
                if (currentChapter != null) {
                    // A timer unlock logs a purchase-style unlock with "wait". An auto unlock logs
                    // nothing here. Otherwise a plain chapter open is logged.
                    if (!timerPermissionResult.data.isChapterUnlockedByTimer) {
                        if (!autoUnlocked) {
                            model.logChapterOpen(
                                null,
                                parentId = model.parentId,
                                chapterId = model.chapter?.chapterId,
                                position = model.chapter?.position,
                                book = book,
                                unlockedBy = null,
                                chapter = model.chapter
                            )
                        }
                    } else {
                        val chapterPosition = model.chapter?.position
                        model.billingAnalytics.logUnlockChapter(
                            chapterNum = chapterPosition,
                            book = book,
                            timer = true,
                            price = chapterPrice
                        )
                        model.saveUnlockChapterTypeUseCase(currentChapter, "wait")
                        model.logChapterOpen(
                            "unlock",
                            parentId = model.parentId,
                            chapterId = currentChapter.chapterId,
                            position = currentChapter.position,
                            book = book,
                            unlockedBy = "wait",
                            chapter = model.chapter,
                            lockState = "unlocked",
                            screenId = "Unlock Chapter Timer Overlay"
                        )
                    }
                }
            }
        }
        // Prefetches the next chapter and discards the result; this runs whether or not the load
        // succeeded.
        val nextId = model.chapter?.nextId
        if (nextId != null && model.chapter?.nextId != null) {
            model.chaptersRepo.fetchChapter(
                book.bookId,
                nextId
            )
        }
        // If bookId or the chapter is null, the elvis returns skip both this call and the
        // audiobook button refresh.
        model.fetchRateBookShowState(book.bookId ?: return Unit, book, model.chapter ?: return Unit)
        model.fetchListenAudioBookBtnState()
        return Unit
    }
}
