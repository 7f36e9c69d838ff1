/*
 * Builds "link_pressed" analytics events and sends them through MPAnalyticsHelper.logEvent.
 * logLinkPressed starts the parameter map with type and action and adds each optional field only
 * when it is non-null. It then merges in any custom parameters. The Intercom and social helpers
 * fix some of the values and delegate to logLinkPressed.
 */
package gm.passion.app.shared.common.analytics.navigation

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper

class MPExternalNavAnalytics(
    private val analyticsHelper: MPAnalyticsHelper
) {

    fun logLinkPressed(
        action: String,
        type: String,
        bookId: String? = null,
        bookName: String? = null,
        chapterNum: String? = null,
        issue: String? = null,
        text: String? = null,
        customParams: Map<String, Any>? = null
    ) {
        val params = mutableMapOf<String, Any>(
            "type" to type,
            "action" to action,
        )
        bookId?.let {
            params["book_id"] = it
        }
        bookName?.let {
            params["book_name"] = it
        }
        chapterNum?.let {
            params["chapter_num"] = it
        }
        issue?.let {
            params["issue"] = it
        }
        text?.let {
            params["text"] = it
        }
        // Custom parameters are merged last, so a key such as "type" or "book_id" in them replaces
        // the value set above.
        customParams?.let {
            params.putAll(it)
        }

        analyticsHelper.logEvent("link_pressed", params)
    }

    fun logIntercomMessengerLinkPressed(
        action: String,
        bookId: String? = null,
        bookName: String? = null,
        chapterNum: String? = null
    ) {
        logLinkPressed(
            action = action,
            type = "contact_us",
            bookId = bookId,
            bookName = bookName,
            chapterNum = chapterNum,
            text = "intercom_messenger"
        )
    }

    fun logSocialLinkPressed(text: String) {
        logLinkPressed(
            action = "social_subscribe",
            type = "social_reward",
            bookId = text
        )
    }

}
