/*
 * Holds one genre id string; LocalizationAltConfig keeps these in its filters list.
 */
package gm.passion.app.models.responses

data class LocalizationFilter(
    val genreId: String,
)
