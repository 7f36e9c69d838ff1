package gm.passion.app.models.api

import com.google.gson.annotations.SerializedName
import gm.passion.app.models.dto.SectionWrapperDTO

/**
 * Main screen sections response; Gson maps localization_id to id, and all three fields are
 * nullable.
 */
data class SectionsResponse(
    @SerializedName("localization_id")
    val id: String?,
    val title: String?,
    val sections: List<SectionWrapperDTO>?
)
