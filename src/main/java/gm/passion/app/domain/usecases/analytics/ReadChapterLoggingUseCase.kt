/*
 * Builds parameter maps for book and chapter reading events and sends them through the navigation
 * analytics object. Each method reads book fields from the Book and chapter fields from the
 * caller. Nulls are replaced with defaults so that every map value is non-null. Most events also
 * add the current coin balance from the profile preferences. The book-start and first-book methods
 * also write to those preferences, so calling them again changes the stored state.
 */
package gm.passion.app.domain.usecases.analytics

import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.toFirstGenre

class ReadChapterLoggingUseCase(
    private val profileConfigSharedPref: ProfileConfigSharedPref,
    val analytics: NavigationAnalytics,
) {
    fun logBookStartedNavigation(chapterNum: Long?, book: Book) {
        // increments the stored count of started books before reporting it as the book order
        val startsCount = profileConfigSharedPref.sharedPref.getInt("KEY_USER_START_BOOK_EVENT_COUNT1", 0) + 1
        profileConfigSharedPref.sharedPref.edit().putInt("KEY_USER_START_BOOK_EVENT_COUNT1", startsCount).apply()
        // SharedPreferences apply updates the in-memory value at once, so this read returns
        // startsCount: with 0 stored, the first call stores and reports 1, the second 2.
        val bookOrder = profileConfigSharedPref.sharedPref.getInt("KEY_USER_START_BOOK_EVENT_COUNT1", 0)
        // Missing ids and names become "" and a missing chapter number becomes 0, so the map never
        // holds null.
        val params = mapOf(
            "book_id" to (book.bookId ?: ""),
            "book_name" to (book.name ?: ""),
            "chapter_num" to (chapterNum ?: 0L),
            "book_order" to bookOrder,
        )
        analytics.analytics.logEvent("book_started", params)
    }

    fun logChapterOpenNavigation(
        action: String,
        parent: String,
        chapterNum: Long?,
        book: Book,
        type: String?,
        state: String,
        amount: Int?,
        locked: Boolean,
        chapterTimerActive: Boolean,
        chapterName: String?,
    ) {
        val coins = profileConfigSharedPref.getCoins()
        // The map is mutable so amount can be added below. A null type is sent as the literal text
        // "null", while booleans are sent as 1 or 0.
        val params = mutableMapOf<String, Any>(
            "book_id" to (book.bookId ?: ""),
            "book_name" to (book.name ?: ""),
            "chapter_num" to (chapterNum ?: 0L),
            "place" to parent,
            "coin_balance" to coins,
            "action" to action,
            "type" to (type ?: "null"),
            "state" to state,
            "locked_chapter_shown" to (if (locked) 1 else 0),
            "chapter_timer_shown" to (if (chapterTimerActive) 1 else 0),
            "chapter_name" to (chapterName ?: ""),
        )
        // When amount is null, the key is left out of the event entirely rather than sent as a
        // default.
        if (amount != null) {
            params["amount"] = amount
        }
        analytics.analytics.logEvent("chapter_open", params)
    }

    fun logChapterOpenedNavigationV2(
        action: String,
        parent: String,
        chapterNum: Long?,
        book: Book,
        type: String?,
        state: String,
        amount: Int?,
        screenId: String,
        useAutoUnlocking: Boolean,
        chapterId: String,
    ) {
        val coins = profileConfigSharedPref.getCoins()
        // Unlike chapter_open, this event drops the locked and timer flags. It adds the screen id
        // and chapter id, the auto-unlock setting as "autounlock_on" or "autounlock_off", and a
        // fixed "text" product type.
        val params = mutableMapOf<String, Any>(
            "book_id" to (book.bookId ?: ""),
            "book_name" to (book.name ?: ""),
            "chapter_num" to (chapterNum ?: 0L),
            "place" to parent,
            "coin_balance" to coins,
            "action" to action,
            "type" to (type ?: "null"),
            "state" to state,
            "screen_id" to screenId,
            "option" to (if (useAutoUnlocking) "autounlock_on" else "autounlock_off"),
            "product_type" to "text",
            "chapter_id" to chapterId,
        )
        if (amount != null) {
            params["amount"] = amount
        }
        analytics.analytics.logEvent("chapter_opened", params)
    }

    fun logChapterCloseNavigation(
        action: String,
        chapterNum: Long?,
        book: Book,
        state: String,
        progress: String,
    ) {
        val coins = profileConfigSharedPref.getCoins()
        // The reading progress string is sent under the key "value"; no amount or place is
        // included.
        val params = mapOf(
            "book_id" to (book.bookId ?: ""),
            "book_name" to (book.name ?: ""),
            "chapter_num" to (chapterNum ?: 0L),
            "action" to action,
            "coin_balance" to coins,
            "state" to state,
            "value" to progress,
            "product_type" to "text",
        )
        analytics.analytics.logEvent("chapter_closed", params)
    }

    fun logFirstBookNavigation(book: Book, chapter: Chapter, place: String, type: String) {
        val params = mapOf(
            "place" to place,
            "book_id" to (book.bookId ?: ""),
            "book_name" to (book.name ?: ""),
            "genres_name" to (book.toFirstGenre() ?: ""),
            "chapter_id" to chapter.chapterId,
            "chapter_num" to chapter.position,
            "type" to type,
        )
        analytics.analytics.logEvent("first_book", params)
        // The flag is set after the event is logged and on every call; this method does not check
        // it before logging.
        profileConfigSharedPref.sharedPref.edit().putBoolean("key_first_user_book", true).apply()
    }
}
