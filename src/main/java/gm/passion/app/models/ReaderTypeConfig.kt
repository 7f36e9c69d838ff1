/*
 * A remote config holding a nullable screen id, which Gson reads from the JSON key screen_id.
 */
package gm.passion.app.models

import com.google.gson.annotations.SerializedName

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class ReaderTypeConfig(
    @SerializedName("screen_id")
    val screenId: String?
) : BaseRemoteConfig
