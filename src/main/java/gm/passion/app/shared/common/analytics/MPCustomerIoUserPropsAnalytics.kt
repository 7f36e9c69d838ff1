package gm.passion.app.shared.common.analytics

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper

/**
 * Holds the analytics helper privately and exposes no members.
 */
class MPCustomerIoUserPropsAnalytics(
		private val analytics: MPAnalyticsHelper
)
