/*
 * Builds the navigation target for the subscription screen from the latest subscription onboarding
 * config, choosing which plan radio button starts selected.
 */
package gm.passion.app.domain.flow

import gm.passion.app.R
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.models.billing.DefaultConfiguration
import gm.passion.app.models.responses.FirebaseSubscriptionConfig

class SubscriptionScreenProvider(val provider: SubscriptionOnboardingConfigProvider) : ScreenFlowProvider {

    override suspend fun provideScreen(params: Map<String, Any?>): DefaultConfiguration {
        // The cast throws ClassCastException if the provider returns any other config type, and
        // params is not read.
        val latestConfig = provider.provideConfig() as FirebaseSubscriptionConfig

        // An identifier of "14" or "15" preselects the two-week plan, and any other value
        // preselects the one-year plan.
        val initialSelectedItemId = when (latestConfig.identifier) {
            "14", "15" ->
                R.id.two_weeks_radio_button
            else ->
                R.id.one_year_radio_button
        }

        return DefaultConfiguration(
                fragmentId = R.id.subscription_activity,
                params = mutableMapOf("initialSelectedItemId" to initialSelectedItemId)
        )
    }
}
