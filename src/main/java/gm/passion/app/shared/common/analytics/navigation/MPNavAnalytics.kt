/*
 * Sends "section_shown" events through MPAnalyticsHelper, with the given string as id. The two
 * methods differ only in the type value, "bookSection" or "tabBar", so both kinds share one event
 * name.
 */
package gm.passion.app.shared.common.analytics.navigation

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper

class MPNavAnalytics(
    private val analyticsHelper: MPAnalyticsHelper,
) {

    fun logBookSectionShown(section: String) {
        analyticsHelper.logEvent(
            "section_shown", mapOf(
                "id" to section,
                "type" to "bookSection"
            )
        )
    }

    fun logRootSectionShown(place: String) {
        analyticsHelper.logEvent(
            "section_shown", mapOf(
                "id" to place,
                "type" to "tabBar"
            )
        )
    }

}
