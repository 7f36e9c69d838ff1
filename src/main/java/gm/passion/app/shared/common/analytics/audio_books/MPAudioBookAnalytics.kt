/*
 * Builds event maps for audio chapter opening, chapter closing and player controls, and passes
 * each to MPAnalyticsHelper; every map carries product_type audio. Required arguments become fixed
 * keys, while each nullable argument adds its key only when it is non-null, so missing values are
 * left out rather than sent empty.
 */
package gm.passion.app.shared.common.analytics.audio_books

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.profile.data.local.MPProfileConfigSharedPref
import gm.passion.app.util.extensions.tagD

class MPAudioBookAnalytics(
    private val analytics: MPAnalyticsHelper,
    private val mpProfileConfigSharedPref: MPProfileConfigSharedPref
) {

    fun logAudioChapterOpenedEvent(
        action: String,
        bookName: String?,
        bookId: String?,
        chapterNum: Long?,
        chapterType: String?,
        state: String,
        amount: Int? = null,
        screenId: String,
        chapterId: String?
    ) {
        // Reads the auto-unlock preference on every call and treats an unset key as off. A null
        // chapterType is sent as the text null, so the type key is always present.
        val data = mutableMapOf<String, Any>(
            "action" to action,
            "type" to (chapterType ?: "null"),
            "state" to state,
            "screen_id" to screenId,
            "option" to if (mpProfileConfigSharedPref.sharedPref.getBoolean("key_user_auto_unlock", false)) "autounlock_on" else "autounlock_off",
            "product_type" to "audio",
        )

        // amount defaults to null, so callers that leave it out send no amount key.
        amount?.let { data["amount"] = it }
        bookName?.let { data["book_name"] = it }
        bookId?.let { data["book_id"] = it }
        chapterNum?.let { data["chapter_num"] = it }
        chapterId?.let { data["chapter_id"] = it }

        analytics.logEvent("chapter_opened", data)
    }

    fun logAudioChapterClosedEvent(
        action: String,
        bookName: String?,
        bookId: String?,
        state: String,
        chapterNum: Long?,
    ) {
        val data = mutableMapOf<String, Any>(
            "action" to action,
            "state" to state,
            "product_type" to "audio",
        )

        bookName?.let { data["book_name"] = it }
        bookId?.let { data["book_id"] = it }
        chapterNum?.let { data["chapter_num"] = it }

        analytics.logEvent("chapter_closed", data)
    }

    fun logPlayerControlFbEvent(
        bookName: String?, bookId: String?, chapterNum: Long?,
        chapterId: String, action: String, value: String? = null, timer: String, state: String? = null
    ) {

        val data = mutableMapOf<String, Any>(
            "action" to action,
            "timer" to timer,
            "product_type" to "audio",
        )

        bookName?.let { data["book_name"] = it }
        bookId?.let { data["book_id"] = it }
        // Here chapter_num is sent as text (12L becomes "12"), whereas both chapter events send it
        // as a Long.
        chapterNum?.let { data["chapter_num"] = it.toString() }
        data["chapter_id"] = chapterId
        value?.let { data["value"] = it }
        state?.let { data["state"] = it }

        tagD("control", data.toString())

        // Unlike the two chapter events, this one goes through logEventOnlyFirebase, after the map
        // is written to the debug log.
        analytics.logEventOnlyFirebase("player_control", data)
    }
}
