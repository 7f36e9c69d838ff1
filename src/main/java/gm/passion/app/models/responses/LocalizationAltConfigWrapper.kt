/*
 * Groups a list of LocalizationAltConfig entries under one string id.
 */
package gm.passion.app.models.responses

data class LocalizationAltConfigWrapper(
    val id: String,
    val configs: List<LocalizationAltConfig>
)
