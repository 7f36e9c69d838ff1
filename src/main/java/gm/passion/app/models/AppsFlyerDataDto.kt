/*
 * Seven string fields with snake_case names; each is nullable, so any of them may be missing.
 */
package gm.passion.app.models

data class AppsFlyerDataDto(
    val media_source: String?,
    val campaign: String?,
    val af_ad: String?,
    val af_dp: String?,
    val deep_link_value: String?,
    val adgroup_id: String?,
    val af_adset: String?,
)
