/*
 * Remote config that lists chapter indices, which Gson fills from the JSON field named all.
 */
package gm.passion.app.models

import com.google.gson.annotations.SerializedName

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class ChaptersWithInterstitialsConfig(
    @SerializedName("all") val chaptersIndex: List<Int>
) : BaseRemoteConfig
