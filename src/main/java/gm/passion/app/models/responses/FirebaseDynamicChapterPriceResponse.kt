/*
 * Holds a nullable list of FirebaseDynamicChapterPrice entries, null when not given, as a
 * BaseRemoteConfig.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class FirebaseDynamicChapterPriceResponse(
    val books: List<FirebaseDynamicChapterPrice>? = null,
) : BaseRemoteConfig
