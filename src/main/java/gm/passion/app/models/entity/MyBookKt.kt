/*
 * Extension helpers that compare the chapter unlock timestamp, in epoch milliseconds, with a date
 * read as UTC.
 */
package gm.passion.app.models.entity

import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Is false if either value is null, and true only once the date is strictly past the timestamp.
 */
fun MyBook.eligibleForUnlock(isCurrentChapterAlertAvailable: Boolean, currentDate: LocalDateTime?) =
    timestampUnlockChapter != null && currentDate?.let {
        it.toInstant(ZoneOffset.UTC)
            .toEpochMilli() > timestampUnlockChapter!!
    } == true

fun MyBook.millsLeftForUnlock(
    isCurrentChapterAlertAvailable: Boolean, currentDate: LocalDateTime?
): Long? = timestampUnlockChapter?.let {
    // Gives timestamp minus now, so 5000 minus 3000 gives 2000 still to wait; null if either value
    // is missing.
    it -
            (currentDate?.toInstant(ZoneOffset.UTC)?.toEpochMilli() ?: return null)
}
