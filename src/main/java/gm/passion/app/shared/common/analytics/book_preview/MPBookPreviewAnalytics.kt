/*
 * Logs book preview opens and book engagement taps. The share and table-of-contents methods differ
 * only in the id they pass to logBookEngage, through which every book_engage event is sent.
 */
package gm.passion.app.shared.common.analytics.book_preview

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.util.extensions.getBookEngageInputParams

class MPBookPreviewAnalytics(
    private val analytics: MPAnalyticsHelper
) {
    fun logShareStoryClicked(bookName: String, bookId: String, chapterNum: Long? = null) {
        val data = getBookEngageInputParams(bookName, bookId, chapterNum)

        logBookEngage("share_story", data)
    }

    fun logTableOfContentClicked(bookName: String, bookId: String, chapterNum: Long? = null) {
        val data = getBookEngageInputParams(bookName, bookId, chapterNum)

        logBookEngage("table_of_content", data)
    }

    fun logBookEngage(id: String, params: Map<String, Any>) {
        // id is set before putAll, so a params map that carries its own id key replaces it.
        val data = mutableMapOf<String, Any>("id" to id)
        data.putAll(params)

        analytics.logEvent("book_engage", data)
    }

    fun logBookPreview(bookName: String, bookId: String) {
        val data = mutableMapOf<String, Any>(
            "book_name" to bookName,
            "book_id" to bookId
        )
        analytics.logEvent("book_preview", data)
    }
}
