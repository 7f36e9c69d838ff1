package gm.passion.app.data.remote.api

import gm.passion.app.models.AppsFlyerResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface AppsflyerDataApi {

    /**
     * The install attribution recorded for this AppsFlyer device id.
     */
    @GET("attribution/{appsflyerId}")
    suspend fun fetchAppsflyerData(@Path("appsflyerId") appsflyerId: String): AppsFlyerResponse
}
