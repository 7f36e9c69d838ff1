/*
 * Decides whether a reader may open a chapter by combining the chapter's lock state, a
 * timed-unlock countdown and the locally stored chapter row. handleChapterUnlock reads the book's
 * progress from the profile and asks setTimerUnlock whether the chapter is locked and when it
 * opens. It then inserts or updates the MyChapter row and picks a scroll position to resume at.
 * setTimerUnlock either starts a new countdown or compares a stored unlock timestamp with server
 * time, recording the chapter as bought once that time has passed. unlockChapter opens a chapter
 * outright, records it as bought and raises two counters in shared preferences.
 */
package gm.passion.app.domain.usecases.chapters

import androidx.annotation.WorkerThread

import gm.passion.app.data.Result
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.usecases.GetLockScreenTypeUseCase
import gm.passion.app.domain.usecases.chapters.timer.SaveChapterUnlockTimeUseCase
import gm.passion.app.domain.usecases.notifications.ScheduleChapterNotificationsUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.ChapterPermission
import gm.passion.app.models.TimerUnlock
import gm.passion.app.models.entity.MyBook
import gm.passion.app.models.entity.MyChapter
import gm.passion.app.shared.profile.data.local.MPProfileConfigSharedPref
import gm.passion.app.shared.profile.data.source.models.MPBookProgress
import gm.passion.app.usecases.chapters.IsChapterLockedUseCase
import gm.passion.app.usecases.date.GetCurrentServerTimeUseCase
import gm.passion.app.usecases.unlock.GetGeneralChapterUnlockTimeUseCase
import gm.passion.app.usecases.unlock.GetMillsLeftToUnlockUseCase
import gm.passion.app.usecases.unlock.IsEligibleToUnlockUseCase

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ChapterPermissionUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val prefs: ProfileConfigSharedPref,
    private val profileManager: ProfileManager,
    private val getServerTimeUseCase: GetCurrentServerTimeUseCase,
    private val myChaptersDao: MyChapterDao,
    private val booksDao: MyBookDao,
    private val scheduleNotifications: ScheduleChapterNotificationsUseCase,
    private val getLockScreenTypeUseCase: GetLockScreenTypeUseCase,
    private val getMillsLeftToUnlock: GetMillsLeftToUnlockUseCase,
    private val isEligibleToUnlock: IsEligibleToUnlockUseCase,
    private val isChapterLocked: IsChapterLockedUseCase,
    private val getGeneralChapterUnlockTime: GetGeneralChapterUnlockTimeUseCase,
    private val saveChapterUnlockTimeUseCase: SaveChapterUnlockTimeUseCase,
    private val mpProfileConfigSharedPref: MPProfileConfigSharedPref
) {

    /**
     * Returns a success Result on every path shown, with allowed set to the opposite of the final
     * lock flag. isSetTimer is passed on as callByBookChapterSize. When it is true, a fresh
     * countdown is also persisted and a notification is scheduled.
     */
    @WorkerThread
    suspend fun handleChapterUnlock(
        book: Book?,
        chapter: Chapter,
        isSetTimer: Boolean = true,
    ): Result<ChapterPermission> = withContext(ioDispatcher) {
        // getOrNull turns a failed profile fetch into missing progress, so there is no stored
        // timestamp and setTimerUnlock may start a fresh countdown.
        val userBooksReading = profileManager.fetchBooksReadingFromProfile().getOrNull()
        val currentBookProgress = userBooksReading?.get(chapter.bookUid)

        val unlockInfo = setTimerUnlock(currentBookProgress, book, chapter, isSetTimer)
        var isChapterLocked = unlockInfo.locked
        val duration = unlockInfo.millisToUnlock
        val unlockTime = unlockInfo.unlockTimestamp
        val isChapterUnlocked = unlockInfo.isChapterUnlocked

        var myBook = booksDao.getByBookUid(chapter.bookUid)
        val myCachedChapter = myChaptersDao.getByChapterId(chapter.chapterId)
        // An existing cached row is updated with the new lock flag and scroll position; otherwise
        // a new row is inserted.
        val myChapter = if (myCachedChapter == null) {
            addChapterToDatabase(myBook, chapter, isChapterLocked)
        } else {
            updateChapterInDatabase(myBook, myCachedChapter, isChapterLocked)
        }
        // Fall back to the reading progress stored in the profile when the local book has no current chapter
        if (myBook?.currentChapterId == null && currentBookProgress?.last_read_chapter != null) {
            // Only the in-memory MyBook changes here; it feeds the scroll choice below and is not
            // written back in this method.
            myBook?.currentChapterId = currentBookProgress.last_read_chapter
            myBook?.lastChapterScrollPosition = currentBookProgress.screen_position?.toInt() ?: 0
        }
        // The saved scroll position is resumed only when the requested chapter is the book's
        // current chapter; other chapters open at 0. The result is null when there is no local
        // book.
        val parsedScrollPosition = if (chapter.chapterId == myBook?.currentChapterId) {
            myBook?.lastChapterScrollPosition
        } else {
            0
        }

        Result.success(
            ChapterPermission(
                allowed = !isChapterLocked,
                myChapter = myChapter,
                timer = duration,
                unlockAfter = unlockTime,
                scrollPosition = parsedScrollPosition,
                isChapterUnlockedByTimer = isChapterUnlocked
            )
        )
    }

    /**
     * Checks are applied in order: an unlocked chapter returns at once, a lock type below 1 stays
     * locked with no timer, and any other case goes through the timer logic.
     */
    private suspend fun setTimerUnlock(
        currentBookProgress: MPBookProgress?,
        book: Book?,
        chapter: Chapter,
        callByBookChapterSize: Boolean,
    ): TimerUnlock {
        var isChapterLocked = this.isChapterLocked(book, chapter)

        // The profile timestamp is an epoch-millisecond unlock time, compared later with server
        // time.
        var unlockTime = currentBookProgress?.timestamp
        if (!isChapterLocked) {
            return TimerUnlock(locked = false, millisToUnlock = null, unlockTimestamp = unlockTime, isChapterUnlocked = false)
        }
        val lockType = getLockScreenTypeUseCase(chapter)
        if (lockType.toInt() < 1) {
            return TimerUnlock(locked = true, millisToUnlock = null, unlockTimestamp = unlockTime, isChapterUnlocked = false)
        }

        val serverTime = getServerTimeUseCase.timeDateSource.provideServerTime()
        var duration: Long? = null
        var isChapterUnlocked = false
        if (unlockTime == null) {
            if (callByBookChapterSize) {
                // The general duration is in milliseconds and is cut to whole seconds before being
                // added. For example, 90_500 ms adds 90 s, and unlockTime becomes now plus 90 s,
                // expressed in epoch milliseconds.
                duration = getGeneralChapterUnlockTime().toLong()
                unlockTime = LocalDateTime.now().atZone(ZoneId.systemDefault())
                    .plusSeconds(duration.div(1000)).toEpochSecond().times(1000)
                // This branch persists an unlock time computed separately through getUnlockTime
                // and schedules the notification. The other branch only computes values, without
                // saving or scheduling anything.
                saveChapterUnlockTimer(chapter.bookUid, chapter.chapterId)
                duration = getGeneralChapterUnlockTime()
                scheduleNotifications.unlockChapter(book, chapter)
            } else {
                duration = getGeneralChapterUnlockTime().toLong()
                unlockTime = LocalDateTime.now().atZone(ZoneId.systemDefault())
                    .plusSeconds(duration.div(1000)).toEpochSecond().times(1000)
                duration = getGeneralChapterUnlockTime()
            }
        } else {
            val currentTimeInMillis = serverTime.toInstant(ZoneOffset.UTC).toEpochMilli()
            // Example: with unlockTime 10_000 and a current time of 4_000, the duration is 6_000
            // ms and the chapter stays locked. When the two times are equal, the duration is 0 and
            // the chapter is still locked.
            if (currentTimeInMillis <= unlockTime) {
                duration = (unlockTime - currentTimeInMillis)
            } else {
                // Once the time has passed, the chapter is saved as bought and reported as
                // unlocked by the timer, and duration stays null.
                profileManager.saveBoughtChapter(chapter.bookUid, chapter.chapterId)
                isChapterLocked = false
                isChapterUnlocked = true
            }
            // The notification is scheduled whether the countdown is still running or has already
            // expired.
            scheduleNotifications.unlockChapter(book, chapter)
        }
        return TimerUnlock(isChapterLocked, duration, unlockTime, isChapterUnlocked)
    }

    /**
     * Server time is treated as a UTC LocalDateTime. Example: a general duration of 3_600_000 ms
     * adds 3600 s before the result is converted to epoch milliseconds.
     */
    suspend fun getUnlockTime(): Long {
        val duration = getGeneralChapterUnlockTime().toLong().div(1000)
        val serverTime = getServerTimeUseCase.timeDateSource.provideServerTime()
        return serverTime.plusSeconds(duration)
            .toInstant(ZoneOffset.UTC).toEpochMilli()
    }

    @WorkerThread
    suspend fun saveChapterUnlockTimer(bookUid: String?, chapterId: String?) {
        val unlockTime = getUnlockTime()
        saveChapterUnlockTimeUseCase(unlockTime, bookUid, chapterId)
    }

    /**
     * Unlocks unconditionally, with no lock or timer check. An existing row is written back
     * through insert rather than update.
     */
    @WorkerThread
    suspend fun unlockChapter(chapter: Chapter): Result<ChapterPermission> =
        withContext(ioDispatcher) {
            // Looks the row up by both book uid and chapter id, whereas handleChapterUnlock looks
            // it up by chapter id alone.
            var myChapter = myChaptersDao.getByBookUidAndChapterId(chapter.bookUid, chapter.chapterId)
            if (myChapter == null) {
                // New rows use bookId -1L, the same value addChapterToDatabase uses.
                myChapter = MyChapter(
                    bookId = -1L,
                    bookUid = chapter.bookUid,
                    chapterId = chapter.chapterId,
                    scrollPosition = 0,
                    pagePosition = 0,
                    finished = false,
                    locked = false,
                    isBannerAdClaimed = false
                )
                myChaptersDao.insert(myChapter)
            } else {
                myChapter.locked = false
                myChaptersDao.insert(myChapter)
            }
            profileManager.saveBoughtChapter(chapter.bookUid, chapter.chapterId)
            val chapterPermission = ChapterPermission(
                allowed = true,
                myChapter = myChapter
            )
            // Both counters go up on every call, including repeat unlocks of a chapter that is
            // already open.
            updateUnlockChapterCounter()
            updateMPUnlockChapterCounter()

            Result.success(chapterPermission)
        }

    private fun updateUnlockChapterCounter() {
        // A missing key reads as 0, so the first unlock stores 1.
        val currentValue = prefs.sharedPref.getInt("key_unlock_chapter_counter", 0)
        prefs.sharedPref.edit().putInt("key_unlock_chapter_counter", currentValue + 1).apply()
    }

    private fun updateMPUnlockChapterCounter() {
        // This counter lives in a separate preference store, and the key that is read must match
        // the key that is written.
        val currentValue = mpProfileConfigSharedPref.sharedPref.getInt("KEY_CHAPTER_UNLOCK_TO_SHOW_RATE_US_COUNTER", 0)
        mpProfileConfigSharedPref.sharedPref.edit()
            .putInt("KEY_CHAPTER_UNLOCK_TO_SHOW_RATE_US_COUNTER", currentValue + 1).apply()
    }

    /**
     * Seeds the new row's scroll position from the book's last scroll position, or 0 when there is
     * no local book, and always starts at page 0.
     */
    @WorkerThread
    private suspend fun addChapterToDatabase(
        book: MyBook?,
        chapter: Chapter,
        isLocked: Boolean
    ): MyChapter {
        val parsedScrollPosition = book?.lastChapterScrollPosition ?: 0
        val myChapter = MyChapter(
            bookId = -1L,
            bookUid = chapter.bookUid,
            chapterId = chapter.chapterId,
            pagePosition = 0,
            scrollPosition = parsedScrollPosition,
            finished = false,
            locked = isLocked,
            isBannerAdClaimed = false
        )
        myChaptersDao.insert(myChapter)
        return myChapter
    }

    @WorkerThread
    private suspend fun updateChapterInDatabase(
        book: MyBook?,
        myChapter: MyChapter,
        isLocked: Boolean
    ): MyChapter {
        val parsedScrollPosition = book?.lastChapterScrollPosition ?: 0
        // Mutates the cached row passed in and returns that same instance, resetting the page
        // position to 0 on every call.
        val updatedMyChapter = myChapter.also {
            it.scrollPosition = parsedScrollPosition
            it.pagePosition = 0
            it.locked = isLocked
        }
        myChaptersDao.update(updatedMyChapter)
        return updatedMyChapter
    }


}
