/*
 * Holds three integer settings, decoded by kotlinx.serialization from snake_case keys, for use as
 * a BaseRemoteConfig.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any of the three keys is absent.
 */
@Serializable
data class FirebaseFacebookBonusFlowConfig(
    @SerialName("show_count") val showCount: Int,
    @SerialName("paid_bonus") val paidBonus: Int,
    @SerialName("non_paid_bonus") val nonPaidBonus: Int
): BaseRemoteConfig
