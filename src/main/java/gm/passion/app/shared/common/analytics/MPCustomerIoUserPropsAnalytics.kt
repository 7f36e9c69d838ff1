package gm.passion.app.shared.common.analytics

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper

/**
 * The analytics helper through which the customer.io user properties are logged.
 */
class MPCustomerIoUserPropsAnalytics(
		val analytics: MPAnalyticsHelper
)
