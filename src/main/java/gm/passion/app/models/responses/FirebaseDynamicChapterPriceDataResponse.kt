/*
 * Holds a nullable list of AltBookWithChaptersPrice entries, null when not given, as a
 * BaseRemoteConfig.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class FirebaseDynamicChapterPriceDataResponse(
    val books: List<AltBookWithChaptersPrice>? = null,
) : BaseRemoteConfig
