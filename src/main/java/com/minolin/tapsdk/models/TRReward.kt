package com.minolin.tapsdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reward the user earned in the offer wall.
 */
@Serializable
data class TRReward(
    @SerialName("reward_amount") val rewardAmount: Float? = null,
)
