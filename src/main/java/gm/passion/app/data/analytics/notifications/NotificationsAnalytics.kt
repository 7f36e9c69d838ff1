/*
 * Holds an injected analytics helper for notification events and declares no event methods.
 */
package gm.passion.app.data.analytics.notifications

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import javax.inject.Inject

class NotificationsAnalytics @Inject constructor(
    val analyticsHelper: MPAnalyticsHelper
) {
}
