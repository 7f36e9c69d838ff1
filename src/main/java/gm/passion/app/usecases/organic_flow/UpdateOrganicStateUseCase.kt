/*
 * Computes the marketing state and stores it in the session preferences and analytics, stopping
 * early when the stored-state flag is set. A profile state of 2 is written to the session and
 * analytics only. Any other computed value is also saved to the profile.
 */
package gm.passion.app.usecases.organic_flow

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager

class UpdateOrganicStateUseCase(
    private val profileSessionSharedPref: MPProfileSessionSharedPref,
    private val getUserMarketingStateUseCase: GetUserMarketingStateUseCase,
    private val configSharedPref: ConfigSharedPref,
    private val mpProfileManager: MPProfileManager,
    private val mpAnalyticsHelper: MPAnalyticsHelper,
    private val profileManager: ProfileManager,
) {

    suspend operator fun invoke() {
        // Android Natural User state
        val androidNaturalUserState = getUserMarketingStateUseCase.invoke()
        if (configSharedPref.sharedPref.getBoolean("key_is_marketing_user_state_enabled", false)) return
        
        // Queries the profile again instead of reusing the computed value, and this branch skips
        // the partial profile save below.
        profileManager.getUserMarketingState().getOrNull()?.let {
            if(it == 2){
                profileSessionSharedPref.sharedPref.edit()
                    .putInt("KEY_SESSION_USER_MARKETING_STATE", 2).apply()

                // Analytics user properties
                mpAnalyticsHelper.logUserProperty("marketing_state", "2")

                return
            }
        }

        // When the config is disabled, the computed value is -1, and that is what gets saved to
        // the profile, the session key and analytics.
        mpProfileManager.savePartial(mapOf("marketing_state" to androidNaturalUserState))
        profileSessionSharedPref.sharedPref.edit()
            .putInt("KEY_SESSION_USER_MARKETING_STATE", androidNaturalUserState).apply()

        // Analytics user properties
        mpAnalyticsHelper.logUserProperty("marketing_state", androidNaturalUserState.toString())
    }
}
