package gm.passion.app.models

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

/**
 * places stays null, not empty, when omitted.
 */
data class SubscriptionPlacementConfig(
    val id: String,
    val places: List<SubscriptionPlacement>? = null,
) : BaseRemoteConfig
