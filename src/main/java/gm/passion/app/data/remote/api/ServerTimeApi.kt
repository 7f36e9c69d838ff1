package gm.passion.app.data.remote.api

import gm.passion.app.models.api.CurrentServerTimeResponse
import retrofit2.http.GET

interface ServerTimeApi {

    /**
     * The server's current time; TimeDateSource reads the timestamp as epoch seconds.
     */
    @GET("time")
    suspend fun requestCurrentTime(): CurrentServerTimeResponse
}
