/*
 * Remote config with the same keys as FirebaseThreeSubV2Config, except that it has no showState
 * and it holds the two shown-on switches as integers.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

/**
 * The shown-on integers default to 0 and multiplier to an empty list, while counter and
 * floatButtonTimer have no default.
 */
data class FirebaseThreeSubV2ConfigRaw(
    val counter: Int,
    @SerializedName("sub_onboarding_description_shown_on") val subOnboardingDescriptionShownOn: Int = 0,
    @SerializedName("float_button_timer") val floatButtonTimer: Int,
    @SerializedName("cross_sale_shown_on") val crossSaleShownOn: Int = 0,
    val multiplier: List<ThreeSubMultiplier> = emptyList()
) : BaseRemoteConfig
