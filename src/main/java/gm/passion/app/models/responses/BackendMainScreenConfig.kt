/*
 * Remote config carrying a title and a list of sections, whose id Gson reads from the
 * "localization_id" key; every field is nullable.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName
import gm.passion.app.models.dto.SectionWrapperDTO
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class BackendMainScreenConfig(
    @SerializedName("localization_id") val id: String?,
    val title: String?,
    val sections: List<SectionWrapperDTO>?,
) : BaseRemoteConfig
