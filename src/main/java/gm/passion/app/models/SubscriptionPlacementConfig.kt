package gm.passion.app.models

import ae.a_2

/**
 * id comes from a_2; places stays null, not empty, when omitted.
 */
data class SubscriptionPlacementConfig(
    override val id: String,
    val places: List<SubscriptionPlacement>? = null,
) : a_2
