/*
 * BaseRemoteConfig pairing an id with a localization id. Gson reads the localization id from the
 * JSON key localization_id, not from the property name.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class LocalizationConfig(
    val id: String,
    @SerializedName("localization_id")
    val localizationId: String,
) : BaseRemoteConfig
