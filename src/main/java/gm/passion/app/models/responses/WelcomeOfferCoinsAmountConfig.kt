/*
 * A BaseRemoteConfig carrying a single integer amount.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class WelcomeOfferCoinsAmountConfig(val amount: Int) : BaseRemoteConfig
