/*
 * Builds navigation and auto-unlock analytics events and passes each one to
 * MPAnalyticsHelper.logEvent as an event name plus a string-keyed parameter map. Null book fields
 * and null section or type arguments are sent as empty strings, so those keys are always present.
 * The comments-section type is passed through as given. Auto-unlock reads its on/off state from
 * ProfileConfigSharedPref at call time.
 */
package gm.passion.app.data.analytics.navigation

import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NavigationAnalytics @Inject constructor(
    private val profileConfigSharedPref: ProfileConfigSharedPref,
    isUserNonPayingUseCase: IsUserNonPayingUseCase,
    val analytics: MPAnalyticsHelper

) {

    /**
     * Section and type default to null and become empty strings, so every home_screen_shown event
     * carries all three keys.
     */
    fun logHomeScreenShownNavigation(
        place: String,
        section: String? = null,
        type: String? = null
    ) = analytics.logEvent(
        "home_screen_shown",
        mapOf("place" to place, "section" to (section ?: ""), "type" to (type ?: ""))
    )

    fun logAutoUnlock(
        book: Book?,
        chapter: Chapter?
    ) {
        // The action reflects the preference stored at the moment of the call, not any pending
        // change; a stored true gives turn_on.
        val resultMap = mutableMapOf<String, Any>(
            "action" to if (profileConfigSharedPref.getAutoUnlock()) "turn_on" else "turn_off"
        )
        // Book and chapter keys are added only for non-null arguments, so with both null the event
        // carries just action.
        book?.let { book ->
            resultMap["book_id"] = (book.bookId ?: "")
            resultMap["book_name"] = (book.name ?: "")
        }
        chapter?.let { chapter ->
            resultMap["chapter_num"] = chapter.position
        }
        analytics.logEvent("auto_unlock", resultMap)
    }

    /**
     * The caller-supplied parent is sent under the place key.
     */
    fun logChapterListNavigation(book: Book, parent: String) {
        analytics.logEvent(
            "table_of_contents",
            mapOf("book_id" to (book.bookId ?: ""), "book_name" to (book.name ?: ""), "place" to parent)
        )
    }

    fun logCommentsSectionEvent(type: String?) {
        analytics.logEvent(
            "comments_section",
            mapOf("place" to "full_comments_section", "type" to type)
        )
    }

    fun logInviteFriendEvent(param: String) {
        analytics.logEvent("invite_friend", mapOf("type" to param))
    }

    fun logSearchTabChangeEvent(action: String) {
        analytics.logEvent("search", mapOf("action" to action, "place" to "home"))
    }

}
