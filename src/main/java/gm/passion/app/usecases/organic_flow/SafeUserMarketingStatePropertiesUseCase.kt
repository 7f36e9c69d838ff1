/*
 * Holds the session preferences, config preferences and analytics helper as public properties,
 * with no methods that use them.
 */
package gm.passion.app.usecases.organic_flow

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref

class SafeUserMarketingStatePropertiesUseCase(
    val profileSessionSharedPref: MPProfileSessionSharedPref,
    val configSharedPref: ConfigSharedPref,
    val mpAnalyticsHelper: MPAnalyticsHelper
) {
}
