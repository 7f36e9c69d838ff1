/*
 * Gives web onboarding analytics an injected analytics helper and config preferences, with no
 * methods of its own.
 */
package gm.passion.app.data.analytics.onboarding

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import javax.inject.Inject

class WebOnboardingAnalytics @Inject constructor(
    val analytics: MPAnalyticsHelper,
    val configPref: ConfigSharedPref
) {
}
