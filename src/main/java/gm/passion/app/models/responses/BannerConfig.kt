/*
 * Remote config wrapping a nullable list of slides, so a missing list and an empty one stay
 * distinct.
 */
package gm.passion.app.models.responses

import gm.passion.app.models.Slide
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class BannerConfig(
    val slides: List<Slide>?,
) : BaseRemoteConfig
