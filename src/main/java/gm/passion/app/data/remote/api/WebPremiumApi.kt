package gm.passion.app.data.remote.api

import gm.passion.app.models.api.WebPremiumStatusResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WebPremiumApi {

    /**
     * Whether a premium bought on the web funnel stands for this email.
     */
    @GET("premium/status")
    suspend fun fetchWebPremiumStatus(@Query("email") email: String): WebPremiumStatusResponse
}
