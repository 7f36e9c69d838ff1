package gm.passion.app.data.remote

import gm.passion.app.data.remote.api.ServerTimeApi

import java.time.LocalDateTime
import java.time.ZoneOffset

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TimeDateSource(
    private val ioDispatcher: CoroutineDispatcher,
    private val serverTimeApi: ServerTimeApi
) {

    /**
     * Set only after a server timestamp parses, so fallback results leave it null and the server
     * is asked again next call.
     */
    private var parsedUtc: LocalDateTime? = null

    suspend fun provideServerTime(): LocalDateTime = withContext(ioDispatcher) {
        // The server is asked again only once the last parsed time is an hour old
        if (parsedUtc?.plusHours(1)?.isAfter(LocalDateTime.now(ZoneOffset.UTC)) == true) {
            LocalDateTime.now(ZoneOffset.UTC)
        } else {
            val timestamp = serverTimeApi.requestCurrentTime().timestamp
            try {
                if (timestamp == null) {
                    LocalDateTime.now()
                } else {
                    // Timestamp is taken as epoch seconds; the second argument is nanoseconds.
                    LocalDateTime.ofEpochSecond(
                        timestamp,
                        1000,
                        ZoneOffset.UTC
                    ).apply {
                        parsedUtc = this
                    }
                }
            } catch (exception: Exception) {
                LocalDateTime.now()
            }
        }
    }
}
