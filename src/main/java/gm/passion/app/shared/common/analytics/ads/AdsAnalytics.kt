/*
 * Builds the parameter maps for ad-related analytics events and hands each one to the shared
 * AnalyticsHelper. Optional arguments are added only when non-null, so a missing value leaves its
 * key out instead of logging a null. Watched and skipped ads share the "ad_closed" event and
 * differ only in the "action" string.
 */
package gm.passion.app.shared.common.analytics.ads

import gm.passion.app.shared.core.analytics.AnalyticsHelper

class AdsAnalytics(val analytics: AnalyticsHelper) {

    fun logAdShown(type: String, chapterNum: Long? = null, bookId: String? = null, bookName: String? = null) {
        analytics.logEvent("ad_shown", mutableMapOf<String, Any?>(
            "type" to type
        ).apply {
            chapterNum?.let{
                this["chapter_num"] = it
            }
            // Book fields are logged as a pair: if either the id or the name is null, neither key
            // is added.
            if (bookId != null && bookName != null){
                this["book_id"] = bookId
                this["book_name"] = bookName
            }
        })
    }

    fun logAdFailed(reason: String, where: String, chapterId: String?) {
        // Placement is always "read_chapters", whatever the failure condition passed in as where.
        analytics.logEvent("is_int_ad_failed", mutableMapOf(
            "placement" to "read_chapters",
            "reason" to reason,
            "condition" to where,
        ).apply {
            chapterId?.let {
                this["chapter_id"] = it
            }
        })
    }

    fun logUserWatchedAd(chapterId: String?) {
        analytics.logEvent("ad_closed", mutableMapOf<String, Any?>(
            "action" to "true"
        ).apply {
            chapterId?.let {
                this["chapter_id"] = it
            }
        })
    }

    fun logUserSkippedAd() {
        analytics.logEvent("ad_closed", mutableMapOf(
            "action" to "false"
        ))
    }

}
