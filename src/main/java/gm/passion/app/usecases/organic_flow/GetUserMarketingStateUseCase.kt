/*
 * Works out the user's marketing state as an Int, checking sources in a fixed order and returning
 * at the first that decides. A disabled config gives -1. An enabled stored-state flag returns the
 * cached session value. A profile state of 2 comes next. Otherwise a default taken from the
 * organic flag is passed to the remote metadata call, which replaces it only when it yields a
 * value.
 */
package gm.passion.app.usecases.organic_flow

import gm.passion.app.util.extensions.e
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.FilteredContentOnConfigProvider
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref

class GetUserMarketingStateUseCase(
    private val configSharedPref: ConfigSharedPref,
    private val filteredContentOnConfigProvider: FilteredContentOnConfigProvider,
    private val profileSessionSharedPref: MPProfileSessionSharedPref,
    private val profileManager: ProfileManager,
    private val mpRemoteGraphqlDataSource: MPRemoteGraphqlDataSource,
) {

    suspend operator fun invoke(): Int {

        // Check if feature is enabled in config first
        val config = filteredContentOnConfigProvider.provideConfig() as EnabledState
        if (!config.enabled) return -1

        if (configSharedPref.sharedPref.getBoolean("key_is_marketing_user_state_enabled", false)) {
            // Returns 0 when nothing was stored yet; UpdateOrganicStateUseCase writes this key.
            return profileSessionSharedPref.sharedPref.getInt("KEY_SESSION_USER_MARKETING_STATE", 0)
        }

        // A marketing state of 2 from the profile takes precedence
        val premiumResult = profileManager.getUserMarketingState()
        // A failed profile result, or any state other than 2, falls through to the remote lookup.
        premiumResult.getOrNull()?.let {
            if(it == 2){
                return 2
            }
        }

        // Fall back to the remote user metadata
        var androidNaturalUserState = 0

        try {
            // Organic users start at 0, all others at 1
            androidNaturalUserState = if(configSharedPref.sharedPref.getBoolean("key_is_user_organic_apps_flyer_status", false)) 0 else 1

        } catch (ex: Exception) {
            // A failed flag read is only logged, leaving the default at 0.
            e(ex)
        }

        try {
            // The default is both the argument and the fallback for a null or failed result. For
            // example, a false organic flag gives 1, which stays 1 if getOrNull returns null.
            androidNaturalUserState =
                mpRemoteGraphqlDataSource.getUserMetadata(androidNaturalUserState)
                    .getOrNull() ?: androidNaturalUserState
        } catch (ex: Exception) {
            e(ex)
            return androidNaturalUserState
        }

        return androidNaturalUserState
    }
}
