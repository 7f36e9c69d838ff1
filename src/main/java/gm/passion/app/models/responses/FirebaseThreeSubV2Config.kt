/*
 * Remote config for a three-subscription screen, holding a visibility flag, a counter, a
 * floating-button timer, two shown-on switches and a list of ThreeSubMultiplier entries.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

/**
 * Unlike FirebaseThreeSubV2ConfigRaw, the shown-on switches are Booleans and showState is present;
 * showState, counter and floatButtonTimer have no defaults.
 */
data class FirebaseThreeSubV2Config(
    val showState: Boolean,
    val counter: Int,
    @SerializedName("sub_onboarding_description_shown_on") val subOnboardingDescriptionShownOn: Boolean = false,
    @SerializedName("float_button_timer") val floatButtonTimer: Int,
    @SerializedName("cross_sale_shown_on") val crossSaleShownOn: Boolean = false,
    val multiplier: List<ThreeSubMultiplier> = emptyList()
) : BaseRemoteConfig
