/*
 * Logs analytics when the chapter timer overlay appears for the current book and chapter. On every
 * showing after the first, it also logs a locked-chapter event with the chapter price. A stored
 * preference flag tells the first showing apart from later ones, and the first call sets that flag
 * and stops early.
 */
package gm.passion.app.ui.read

import gm.passion.app.models.ReduceTimerType

suspend fun ReadChapterViewModel.runLogTimerOverlayShown(forceReload: Boolean) {
    book?.let { book ->
        chapter?.let { chapter ->
            if (forceReload) {
                // A forced reload logs nothing, so a reload is not counted as a new showing.
                return
            }
            // This value is fixed here, so the "type" field below is always the empty string.
            val reduceTimerType = ReduceTimerType.NOT_SPECIFIED
            val map = mapOf(
                "book_id" to (book.bookId ?: ""),
                "book_name" to (book.name ?: ""),
                "chapter_num" to chapter.position,
                "auto_unlock" to profileConfigSharedPref.getAutoUnlock(),
                "reduce_timer_button" to false,
                "type" to when (reduceTimerType) {
                    ReduceTimerType.NOT_SPECIFIED -> ""
                    ReduceTimerType.REDUCE_ADS -> "ad"
                    ReduceTimerType.REDUCE_SUBSCRIPTION -> "subscription"
                }
            )
            analytics.analytics.logEvent(
                "chapter_timer_shown", map
            )
            // A missing key reads as false, so the first showing only sets the flag and skips
            // locked_chapter_showed.
            if (!profileConfigSharedPref.sharedPref.getBoolean("key_chapter_time_displayed", false)) {
                profileConfigSharedPref.setChapterTimerDisplayed(true)
                return
            }
            val map2 = mapOf(
                "book_id" to (book.bookId ?: ""),
                "book_name" to (book.name ?: ""),
                "chapter_num" to chapter.position,
                "price" to getChapterPrice(
                    chapter
                ).toInt()
            )
            analytics.analytics.logEvent("locked_chapter_showed", map2)
            profileConfigSharedPref.setChapterTimerDisplayed(true)
            return@let
        }
    }
}
