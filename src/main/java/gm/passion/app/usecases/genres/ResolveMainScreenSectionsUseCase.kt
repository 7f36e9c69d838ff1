/*
 * Chooses which localization config drives the main screen and wraps it in a Response. It first
 * reads the user's marketing state and, when a stored flag is off, saves it to the session
 * preferences and logs it as a user property. Marketing state 2 takes priority over everything,
 * then the global content switch. Otherwise it uses a localization id the user chose, or falls
 * back to genre-based resolution. Only this last stage logs the resolved id to analytics.
 */
package gm.passion.app.usecases.genres

import gm.passion.app.data.Response
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.LocalizationSectionEnConfigProvider
import gm.passion.app.domain.providers.LocalizationSectionLegalConfigProvider
import gm.passion.app.domain.providers.MainScreenContentEnabledConfigProvider
import gm.passion.app.models.responses.LocalizationConfig
import gm.passion.app.usecases.analytics.SideEffectResolveMainScreenSectionsUseCase
import gm.passion.app.usecases.organic_flow.GetUserMarketingStateUseCase
import gm.passion.app.usecases.organic_flow.SafeUserMarketingStatePropertiesUseCase
import javax.inject.Inject

/**
 * Use case for determining localization config
 * which configures main screen content.
 */
class ResolveMainScreenSectionsUseCase @Inject internal constructor(
    private val resolveSelectedGenreLocalizationUseCase: ResolveSelectedGenreLocalizationUseCase,
    private val configSharedPref: ConfigSharedPref,
    private val sideEffectResolveMainScreenSectionsUseCase: SideEffectResolveMainScreenSectionsUseCase,
    private val mainScreenContentEnabledConfigProvider: MainScreenContentEnabledConfigProvider,
    private val localizationSectionEnConfigProvider: LocalizationSectionEnConfigProvider,
    private val getUserMarketingStateUseCase: GetUserMarketingStateUseCase,
    private val localizationSectionLegalConfigProvider: LocalizationSectionLegalConfigProvider,
    private val safeUserMarketingStatePropertiesUseCase: SafeUserMarketingStatePropertiesUseCase,
) {
    suspend operator fun invoke(): Response<LocalizationConfig> {

        val isGlobalEnabled = mainScreenContentEnabledConfigProvider.provideConfig()
            .enabled
        // The state is read before any branch, so it is stored and reported even when an early
        // return follows.
        val state = getUserMarketingStateUseCase().toInt()

        // Store and report the marketing state unless that feature flag is on
        if (!safeUserMarketingStatePropertiesUseCase.configSharedPref.sharedPref
                .getBoolean("key_is_marketing_user_state_enabled", false)
        ) {
            safeUserMarketingStatePropertiesUseCase.profileSessionSharedPref.sharedPref.edit()
                .putInt("KEY_SESSION_USER_MARKETING_STATE", state).apply()
            safeUserMarketingStatePropertiesUseCase.mpAnalyticsHelper
                .logUserProperty("marketing_state", state.toString())
        }

        // State 2 returns the legal config before the global switch is checked, and it skips the
        // analytics log below.
        if (state == 2) {
            return Response(
                localizationSectionLegalConfigProvider.provideConfig()
            )
        }

        // When enabled, the En section config is used and any stored user selection is ignored.
        if (isGlobalEnabled) {
            return Response(
                localizationSectionEnConfigProvider.provideConfig()
            )
        }

        var useCaseResponse: LocalizationConfig? = null
        val userSelectedLocalization = configSharedPref.sharedPref.getString("key_user_selected_localization_id", null)
        // A stored user choice overrides genre-based resolution and is wrapped under the fixed id
        // "filtered".
        if (null != userSelectedLocalization) {
            useCaseResponse = LocalizationConfig(
                id = "filtered",
                localizationId = userSelectedLocalization
            )
        } else {
            useCaseResponse = resolveSelectedGenreLocalizationUseCase.invoke()
                .getOrNull()
        }
        // Nothing is logged when no config resolves, and the returned Response then wraps null.
        if (null != useCaseResponse) {
            sideEffectResolveMainScreenSectionsUseCase.analyticsHelper
                .logUserProperty("resolved_main_screen_loc", useCaseResponse.localizationId)
        }
        return Response(useCaseResponse)
    }
}
