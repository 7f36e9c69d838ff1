/*
 * Logs question events of two kinds, "question_shown" and "question_answered", each with an id,
 * text and chosen option plus optional extra params merged last. The "read_now" shortcuts pass the
 * book name as the question text.
 */
package gm.passion.app.shared.common.analytics.questions

import gm.passion.app.shared.core.analytics.AnalyticsHelper

class QuestionsAnalytics(
    private val analyticsHelper: AnalyticsHelper
) {

    fun logQuestionAnswered(id: String, text: String, option: String, params: Map<String, Any?>? = null) {
        analyticsHelper.logEvent(
            "question_answered",
            mutableMapOf<String, Any?>(
                "id" to id,
                "text" to text,
                "value" to option,
                "amount" to "null"
            ).apply {
                params?.let {
                    putAll(params)
                }
            }
        )
    }

    /**
     * The option ends up under the "value" key, because logQuestionAnswered maps it there.
     */
    fun logReadNowAnswered(option: String, bookName: String) {
        logQuestionAnswered("read_now", bookName, option)
    }

    fun logReadNowShown(bookName: String, option: String) {
        logQuestionShown("read_now", bookName, option, "option")
    }

    fun logQuestionShown(id: String, text: String, option: String, type: String, params: Map<String, Any?>? = null) {
        analyticsHelper.logEvent(
            "question_shown",
            mutableMapOf<String, Any?>(
                "id" to id,
                "text" to text,
                "option" to option,
                "type" to type
            ).apply {
                params?.let {
                    putAll(params)
                }
            }
        )
    }
}
