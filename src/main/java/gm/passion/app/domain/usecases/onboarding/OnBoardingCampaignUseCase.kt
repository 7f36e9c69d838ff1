/*
 * Declares an injectable class with five constructor parameters. None of them is declared with val
 * or var, so none is kept as a property, and the empty body means instances expose no behavior.
 */
package gm.passion.app.domain.usecases.onboarding

import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.usecases.OnBoardingUseCase
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider

import javax.inject.Inject

class OnBoardingCampaignUseCase @Inject constructor(
    campaignConfigProvider: ConfigProvider,
    onBoardingConfig: ConfigProvider,
    analyticsHelper: AnalyticsHelper,
    configPref: ConfigSharedPref,
    genreSelectionHolder: OnBoardingUseCase,
) {
}
