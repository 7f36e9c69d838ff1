/*
 * Records a chapter-unlock request for a book and can schedule a background job for the unlock
 * moment. unlockChapter computes the due time, replaces the book's stored BookNotificationState
 * through the DAO, and then calls scheduleNotifications, but only when the provider's enabled flag
 * is false. scheduleNotifications turns that due time into a delay and enqueues one uniquely named
 * UnlockChapterWorker job per book.
 */
package gm.passion.app.domain.usecases.notifications

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import gm.passion.app.util.extensions.e
import gm.passion.app.data.workers.UnlockChapterWorker
import gm.passion.app.domain.dao.ChaptersNotificationDao
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.CustomerIoTimerPushEnabledConfigProvider
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.entity.BookNotificationState
import gm.passion.app.usecases.unlock.GetGeneralChapterUnlockTimeUseCase
import java.time.LocalDateTime
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ScheduleChapterNotificationsUseCase(
    val context: Context,
    val configPref: ConfigSharedPref,
    val dao: ChaptersNotificationDao,
    val getGeneralChapterUnlockTime: GetGeneralChapterUnlockTimeUseCase,
    val customerIoTimerPushEnabledConfigProvider:CustomerIoTimerPushEnabledConfigProvider
) {

    fun scheduleNotifications(
        unLockedTime: Calendar,
        nextChapterUnlockTime: LocalDateTime,
        currentCal: Calendar,
        book: Book
    ) {
        // Only the hour and minute of the due time are applied to today's date, so the resulting
        // delay always falls within the next 24 hours.
        unLockedTime[Calendar.HOUR_OF_DAY] = nextChapterUnlockTime.hour
        unLockedTime[Calendar.MINUTE] = nextChapterUnlockTime.minute
        unLockedTime[Calendar.SECOND] = 0

        // For example, at 22:30 with a due time of 01:15, today's 01:15 is already past, so it
        // moves to tomorrow and the delay is 9,900,000 ms. A time equal to now is not "before" it,
        // so the delay is 0.
        if (unLockedTime.before(currentCal)) unLockedTime.add(Calendar.HOUR_OF_DAY, 24)
        val initialDelay = unLockedTime.timeInMillis - currentCal.timeInMillis

        // The worker receives the book id under the "book_id" key.
        val data = Data.Builder().putString("book_id", book.bookId)
        val workRequest = OneTimeWorkRequest.Builder(UnlockChapterWorker::class.java)
            .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS).setInputData(data.build())
            .addTag("UnlockChapterWorker${book.bookId}")
            .build()
        // With REPLACE, any pending job for the same book is cancelled in favour of this one.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "UnlockChapterWorker${book.bookId}",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    suspend fun unlockChapter(book: Book?, chapter: Chapter?) {
        try {
            // When the book id or the chapter is null, nothing is stored or scheduled.
            if (book?.bookId != null && chapter != null) {
                val bookId = book.bookId
                val bookInDb = dao.getById(bookId!!)

                val currentCal = Calendar.getInstance()
                val unLockedTime = Calendar.getInstance()
                val startTime = LocalDateTime.now()

                // Converts the milliseconds returned by the unlock-time use case into seconds for
                // LocalDateTime.
                val seconds = getGeneralChapterUnlockTime() / 1000
                val nextChapterUnlockTime = LocalDateTime.now().plusSeconds(seconds)

                if (bookInDb == null) {
                    dao.insert(
                        BookNotificationState(
                            bookId = bookId,
                            bookName = book.name!!,
                            chapterId = chapter.chapterId,
                            chapterName = chapter.title,
                            unlockRequestedDate = startTime.toString(),
                            dueDate = nextChapterUnlockTime.toString()
                        )
                    )

                } else {
                    // Clears the book's existing notification state before inserting the new one.
                    dao.clearNotification(bookId)
                    dao.insert(
                        BookNotificationState(
                            bookId = bookId,
                            bookName = book.name!!,
                            chapterId = chapter.chapterId,
                            chapterName = chapter.title,
                            unlockRequestedDate = startTime.toString(),
                            dueDate = nextChapterUnlockTime.toString()
                        )
                    )
                }

                val enabledState = customerIoTimerPushEnabledConfigProvider.provideConfig()

                // The database row is written whether or not a job is scheduled.
                if (!enabledState.enabled) {
                    if (configPref.sharedPref.getBoolean("KEY_TOGGLE_REDUCE_CHAPTER_UNLOCK", false)) {
                        // Adds 45 seconds. Because only the minute is kept, this shifts the job by
                        // one minute or not at all: 10:20:30 becomes 10:21:15, which is minute 21.
                        scheduleNotifications(
                            unLockedTime,
                            nextChapterUnlockTime.plusSeconds(45),
                            currentCal,
                            book
                        )
                    } else {
                        scheduleNotifications(unLockedTime, nextChapterUnlockTime, currentCal, book)
                    }
                }
            }

        } catch (e: Exception) {
            // Exceptions, such as a null book name reaching !!, are passed to e and are not
            // rethrown.
            e(e)
        }
    }
}
