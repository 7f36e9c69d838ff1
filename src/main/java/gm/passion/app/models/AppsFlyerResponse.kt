/*
 * Pairs an appsflyer_id with an AppsFlyerDataDto; either one may be null.
 */
package gm.passion.app.models

data class AppsFlyerResponse(
    val appsflyer_id: String?,
    val data: AppsFlyerDataDto?
)
