/*
 * Logs book preview actions as a single "book_engage" event whose "id" names the action, with book
 * details supplied by getBookEngageInputParams. Each click method copies those parameters into a
 * fresh LinkedHashMap before passing them to logBookEngage.
 */
package gm.passion.app.shared.common.analytics.book_preview

import gm.passion.app.shared.core.analytics.AnalyticsHelper
import gm.passion.app.util.extensions.getBookEngageInputParams

class BookPreviewAnalytics (
    val analytics: AnalyticsHelper
) {

    fun logShareStoryClicked(bookName: String, bookId: String, chapterNum: Long? = null){
        logBookEngage("share_story", LinkedHashMap<String, Any?>().apply {
            putAll(getBookEngageInputParams(bookName, bookId, chapterNum))
        })
    }

    fun logTableOfContentClicked(bookName: String, bookId: String, chapterNum: Long? = null){
        logBookEngage("table_of_content", LinkedHashMap<String, Any?>().apply {
            putAll(getBookEngageInputParams(bookName, bookId, chapterNum))
        })
    }

    fun logBookEngage(id: String, params: LinkedHashMap<String, Any?>){
        analytics.logEvent("book_engage",
            mutableMapOf<String, Any?>(
                "id" to id,
            ).apply {
                // Merged after "id", so a params entry with the key "id" replaces the action id.
                putAll(params)
            }
        )
    }

}
