package gm.passion.app.data.remote.api

import gm.passion.app.models.api.CurrentServerTimeResponse
import retrofit2.http.GET

interface LoggingServerTimeApi {

    /**
     * The logging server's current time; TimeDateSourceV2 reads the timestamp as epoch
     * milliseconds.
     */
    @GET("time/millis")
    suspend fun requestCurrentTime(): CurrentServerTimeResponse
}
