/*
 * Pairs a localization id and a default localization id with a list of genre filters.
 */
package gm.passion.app.models.responses

data class LocalizationAltConfig(
    val localizationId: String,
    val defaultLocalizationId: String,
    val filters: List<LocalizationFilter>
)
