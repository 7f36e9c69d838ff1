/*
 * Gson-mapped remote config model holding one integer read from the JSON key total_hours.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class FirebaseLockOverlayTimerDataResponse(
    @SerializedName("total_hours")
    val totalHours: Int
): BaseRemoteConfig
