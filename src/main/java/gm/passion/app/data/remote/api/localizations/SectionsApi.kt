/*
 * Retrofit interface that fetches the detailed localization sections for one locale, with the id
 * placed in the path.
 */
package gm.passion.app.data.remote.api.localizations

import gm.passion.app.models.api.SectionsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface SectionsApi {
    @GET("localizations/detailed/{localeId}")
    suspend fun fetchSectionByLocaleId(
        @Path("localeId") localeId: String
    ): SectionsResponse
}
