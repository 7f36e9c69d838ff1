/*
 * Remote config joining an onboarding flow with optional category settings; both fields are
 * reassignable after creation.
 */
package gm.passion.app.models

import gm.passion.app.models.responses.FirebaseOnBoardingCategoryWrapper
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

/**
 * Built with no arguments, this holds a flow with an empty id and no screens, and null categories.
 */
data class OnBoardingConfig (
    var flow:OnBoardingFlow=OnBoardingFlow(),
    var categoriesConfig: FirebaseOnBoardingCategoryWrapper?=null
):BaseRemoteConfig
