/*
 * Remote config holding a maximum number of big shop openings, which is 5 unless a value is
 * supplied.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class BigShopOpeningsAmountConfig(
    val maxBigShopOpenings: Int = 5,
) : BaseRemoteConfig
