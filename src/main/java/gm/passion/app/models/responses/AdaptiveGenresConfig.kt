/*
 * Remote config holding a nullable genre list, with its identifier read by Gson from the "config"
 * key.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName
import gm.passion.app.models.GenreFull
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class AdaptiveGenresConfig(
    @SerializedName("config") val id: String?,
    val genres: List<GenreFull>?,
) : BaseRemoteConfig
