/*
 * Derives display facts from a Book: an adult-content flag, whether a limited free period covers
 * the current moment, the first genre's name, and a matching percentage.
 */
package gm.passion.app.models

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs

/**
 * True only when restrict is 18 or more; a null restrict counts as not adult.
 */
val Book.isAdultContent get() = restrict?.let { it >= 18 } ?: false
val Book.isFreeForLimitedTime: Boolean
    get() {
        val now = LocalDateTime.now()
        // A missing or unparsable start date becomes null, which makes the whole check false.
        val from: LocalDateTime? = try {
            limitedStartDate?.let {
                LocalDateTime.parse(
                    it,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                )
            }
        } catch (e: Exception) {
            null
        }
        val to: LocalDateTime? = try {
            limitedEndDate?.let {
                LocalDateTime.parse(
                    it,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                )
            }
        } catch (e: Exception) {
            null
        }

        // Both bounds must parse and are exclusive: with start 10:00 and end 12:00, now 11:00
        // gives true, while now exactly 12:00 gives false.
        return if (from?.isBefore(now) == true && to?.isAfter(now) == true) {
            true
        } else {
            false
        }
    }
/**
 * Null when genreList is null or empty.
 */
fun Book.toFirstGenre(): String? = genreList?.getOrNull(0)?.name
fun Book.toMatchingPercentage(): Int {
    // Stable value in 95..99 derived from the book id; falls back to a random one if out of range
    val percentage = 95 + abs(bookId.hashCode() % 5)
    return if (percentage in 95..99) percentage else (95..99).random()
}
