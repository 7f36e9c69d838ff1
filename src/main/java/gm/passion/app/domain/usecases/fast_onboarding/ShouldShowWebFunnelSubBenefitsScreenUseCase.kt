package gm.passion.app.domain.usecases.fast_onboarding

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.WebFunnelBenefitsSubScreenEnabledConfigProvider
import gm.passion.app.models.responses.ShowState

class ShouldShowWebFunnelSubBenefitsScreenUseCase(
    private val configSharedPref: ConfigSharedPref,
    private val config: WebFunnelBenefitsSubScreenEnabledConfigProvider,
) {
    /**
     * The web-funnel benefits screen shows once, to a user who came from the web funnel (its link
     * saved an email, see ParseWebOnboardingParamsUseCase), while the remote config enables it.
     */
    suspend operator fun invoke(): Boolean {
        val prefs = configSharedPref.sharedPref
        if (prefs.getBoolean("key_web_funnel_sub_benefits_dialog_shown", false)) return false
        if (prefs.getString("key_web_premium_email", null) == null) return false
        return (config.provideConfig() as? ShowState)?.show == true
    }
}
