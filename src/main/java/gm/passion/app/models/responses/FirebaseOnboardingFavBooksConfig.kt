/*
 * Remote config with a required id and an optional list of OnboardingFavBook entries, null by
 * default.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class FirebaseOnboardingFavBooksConfig(
    val id: String,
    val books: List<OnboardingFavBook>? = null
) : BaseRemoteConfig
