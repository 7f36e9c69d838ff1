/*
 * Logs presses of external links as "link_pressed" events with a required type and action; every
 * other argument is added only when non-null. Intercom presses use type "contact_us" and text
 * "intercom_messenger", while social presses use fixed action and type strings.
 */
package gm.passion.app.shared.common.analytics.navigation

import gm.passion.app.shared.core.analytics.AnalyticsHelper

class ExternalNavAnalytics(
    private val analyticsHelper: AnalyticsHelper
) {

    /**
     * chapterNum is a String here and is logged exactly as given.
     */
    fun logIntercomMessengerLinkPressed(action: String, bookId: String? = null, bookName: String? = null, chapterNum: String? = null) {
        logLinkPressed(action, "contact_us", bookId, bookName, chapterNum, text = "intercom_messenger")
    }

    // The given text is logged under the book_id key
    fun logSocialLinkPressed(text: String) {
        logLinkPressed("social_subscribe", "social_reward", text)
    }

    fun logLinkPressed(action: String, type: String, bookId: String? = null,
                               bookName: String? = null, chapterNum: String? = null,
                               issue: String? = null, text: String? = null, params: Map<String, Any?>? = null
    ) {
        analyticsHelper.logEvent("link_pressed",
            mutableMapOf<String, Any?>(
                "type" to type,
                "action" to action
            ).apply {
                bookId?.let {
                    put("book_id", bookId)
                }
                bookName?.let {
                    put("book_name", bookName)
                }
                chapterNum?.let {
                    put("chapter_num", chapterNum)
                }
                issue?.let {
                    put("issue", issue)
                }
                text?.let {
                    put("text", text)
                }
                // params are applied after all named keys, so a matching key in params replaces,
                // for example, "book_id" or "text".
                params?.let {
                    putAll(params)
                }
            }
        )
    }

}
