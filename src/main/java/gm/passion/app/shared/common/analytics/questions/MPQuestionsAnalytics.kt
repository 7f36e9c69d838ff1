/*
 * Logs "question_shown" and "question_answered" events through MPAnalyticsHelper. Each method
 * builds a map of fixed keys, merges optional custom properties over it and sends it. The read-now
 * helpers fix the id to "read_now", put the book name in text and pass no custom properties.
 */
package gm.passion.app.shared.common.analytics.questions

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper

class MPQuestionsAnalytics(
    private val analyticsHelper: MPAnalyticsHelper,
) {

    fun logQuestionAnswered(
        id: String,
        text: String,
        amount: Int?,
        option: String,
        customProperties: Map<String, Any>?
    ) {
        // The answered event stores the chosen option under "value", while the shown event stores
        // it under "option".
        val map = mutableMapOf<String, Any>(
            "id" to id,
            "text" to text,
            "value" to option,
            "amount" to (amount ?: "null")
        )

        if (customProperties != null) {
            map.putAll(customProperties)
        }

        analyticsHelper.logEvent("question_answered", map)
    }

    fun logQuestionShown(
        id: String,
        text: String,
        option: String,
        customProperties: Map<String, Any>?,
        type: String
    ) {
        val map = mutableMapOf<String, Any>(
            "id" to id,
            "text" to text,
            "option" to option,
            "type" to type
        )

        if (customProperties != null) {
            map.putAll(customProperties)
        }

        analyticsHelper.logEvent("question_shown", map)
    }

    fun logReadNowShown(bookName: String, option: String) {
        logQuestionShown(
            id = "read_now",
            text = bookName,
            option = option,
            customProperties = null,
            type = "option"
        )
    }

    fun logReadNowAnswered(option: String, bookName: String) {
        logQuestionAnswered(
            id = "read_now",
            text = bookName,
            amount = null,
            option = option,
            customProperties = null
        )
    }

}
