/*
 * Holds three on/off flags, each false by default, each paired with a timer or counter setting.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

/**
 * The paired timer and counter settings have no defaults, so every instance must supply all three.
 */
data class FirebaseCrossSaleConfig(
    val holdPremSubShownOn: Boolean = false,
    val holdPremSubShownData: FirebaseTimerConfig,
    val premSubOnCloseBigShopCounterOn: Boolean = false,
    val premSubOnCloseBigShopCounter: CounterConfig,
    val premSubCrossSaleCounterOn: Boolean = false,
    val premSubCrossSaleCounter: CounterConfig
) : BaseRemoteConfig
