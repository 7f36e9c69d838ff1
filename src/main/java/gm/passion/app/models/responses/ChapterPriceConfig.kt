/*
 * Implements BaseRemoteConfig with one required integer field, price.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class ChapterPriceConfig(
    val price: Int
) : BaseRemoteConfig
