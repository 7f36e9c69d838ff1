/*
 * Builds analytics events for coin spending, purchase clicks and chapter unlocks, sets a revenue
 * user property, and keeps first-purchase bookkeeping in shared preferences. The event methods
 * turn book and chapter fields into parameter maps, sending a null book id or name as an empty
 * string, and log at once. logFirstPurchaseEvent and logRevenueUserProperty read or write the
 * profile config preferences, and logFirstPurchaseEvent also writes the login flow preferences.
 */
package gm.passion.app.data.analytics.billing

import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import kotlin.math.round

class BillingAnalytics(
    val analytics: MPAnalyticsHelper,
    val profileConfigSharedPref: ProfileConfigSharedPref,
    private val mpLoginFlowSharedPref: MPLoginFlowSharedPref
) {
    val purchasedPacks: MutableList<Any?> = mutableListOf()
    fun logBalanceSpent(amount: Int, chapterNum: Long?, book: Book) {
        val args = mutableMapOf<String, Any>(
            "amount" to amount,
            "unit" to "coin",
            "type" to "book",
            "book_id" to (book.bookId ?: ""),
            "book_name" to (book.name ?: ""),
        )
        // A null chapterNum leaves chapter_num out entirely, while logUnlockChapter sends 0
        // instead.
        if (chapterNum != null) {
            args["chapter_num"] = chapterNum
        }
        return analytics.logEvent("balance_spent", args)
    }

    fun logPurchaseClicked(
        book: Book? = null,
        chapter: Chapter? = null,
        productId: String,
        configIdentifier: String,
        place: String?
    ) {
        // amount is always 0 here, and the map allows nulls so that place can be sent as null.
        val args = mutableMapOf<String, Any?>(
            "amount" to 0,
            "type" to "subscribe",
            "product_id" to productId,
            "identifier" to configIdentifier,
        )
        if (book != null) {
            args["book_id"] = book.bookId ?: ""
            args["book_name"] = book.name ?: ""
        }
        if (chapter != null) {
            args["chapter_num"] = chapter.position
        }
        args["place"] = place
        analytics.logEvent("trial_and_purchase", args)
    }

    fun logFirstPurchaseEvent(productId: String) {
        val sharedPref = profileConfigSharedPref.sharedPref
        val alreadySentEvent =
            sharedPref.getBoolean("key_first_purchase_sent", false)
        // The stored key makes this a one-time action. The first call resets the welcome screen
        // counter to 0 and sets the key to true, and later calls change nothing.
        if (!alreadySentEvent) {
            mpLoginFlowSharedPref.sharedPref
                .edit()
                .putInt("KEY_WELCOME_SCREEN_ON_LAUNCH_SHOW_COUNTER", 0)
                .apply()
            profileConfigSharedPref.sharedPref
                .edit()
                .putBoolean("key_first_purchase_sent", true)
                .apply()
        }
    }

    /**
     * If no revenue is stored, this sends 0.0. Rounds to two decimals, ties to even: 0.125 becomes
     * 12.5, round gives 12, and 0.12 is sent.
     */
    fun logRevenueUserProperty() {
        val revenue100 = profileConfigSharedPref.sharedPref
            .getFloat("key_revenue", 0f)
            .toDouble() * 100
        val rounded100 = round(revenue100)
        // Dividing by 100 after rounding restores the scale. For example, a stored 3.456 becomes
        // 345.6, rounds to 346, and 3.46 is sent.
        val actualRevenue = rounded100 / 100
        analytics.logUserProperty("revenue", actualRevenue.toString())
    }

    fun logUnlockChapter(
        chapterNum: Long?,
        book: Book,
        timer: Boolean,
        price: Int,
    ) {
        // A null chapterNum is sent as 0, and auto_unlock comes from the stored profile setting
        // rather than from a parameter.
        val args = mapOf(
            "book_id" to (book.bookId ?: ""),
            "book_name" to (book.name ?: ""),
            "chapter_num" to (chapterNum ?: 0L),
            "auto_unlock" to profileConfigSharedPref.getAutoUnlock(),
            "timer" to timer,
            "price" to price
        )
        analytics.logEvent("chapter_unlock_v3", args)
    }
}
