/*
 * Holds one survey offer decoded by kotlinx.serialization from snake_case JSON keys; each property
 * defaults to null, so a missing key decodes as null.
 */
package com.minolin.tapsdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sale and hot-tile fields are var and can change after decoding, while the other fields stay
 * fixed once built.
 */
@Serializable
data class TRSurvey(
    @SerialName("survey_identifier") val surveyId: String? = null,
    @SerialName("length_in_minutes") val lengthInMinutes: Int? = null,
    @SerialName("reward_amount") val rewardAmount: Float? = null,
    @SerialName("currency_name") val currencyName: String? = null,
    @SerialName("is_sale") var isSale: Boolean? = null,
    @SerialName("sale_end_date") var saleEndDate: String? = null,
    @SerialName("sale_multiplier") var saleMultiplier: Float? = null,
    @SerialName("pre_sale_reward_amount") var preSaleRewardAmount: Float? = null,
    @SerialName("is_hot_tile") var isHotTile: Boolean? = null,
)
