/*
 * Supplies the current UTC time from the server, reusing the last server reading for up to an hour
 * by adding the monotonic time elapsed since it was taken. Only a successfully parsed server
 * timestamp refreshes that reading, and fallbacks to the device clock are not stored.
 */
package gm.passion.app.data.remote

import gm.passion.app.data.remote.api.ServerTimeApi

import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TimeDateSource(
    private val ioDispatcher: CoroutineDispatcher,
    private val serverTimeApi: ServerTimeApi
) {

    private var parsedUtc: LocalDateTime? = null

    /** Monotonic clock reading taken when [parsedUtc] was set. */
    private var parsedAtNanos: Long = 0L

    suspend fun provideServerTime(): LocalDateTime = withContext(ioDispatcher) {
        // The server is asked again only once the last parsed time is an hour old
        val cached = parsedUtc
        val elapsedNanos = System.nanoTime() - parsedAtNanos
        if (cached != null && elapsedNanos < Duration.ofHours(1).toNanos()) {
            // For example, a reading of 12:00:00 taken 30 minutes ago returns 12:30:00 without a
            // request.
            cached.plusNanos(elapsedNanos)
        } else {
            val timestamp = serverTimeApi.requestCurrentTime().timestamp
            try {
                if (timestamp == null) {
                    LocalDateTime.now(ZoneOffset.UTC)
                } else {
                    LocalDateTime.ofEpochSecond(
                        timestamp,
                        1000,
                        ZoneOffset.UTC
                    ).apply {
                        // Both fields are set together, so the elapsed-time arithmetic above
                        // always pairs with this reading.
                        parsedAtNanos = System.nanoTime()
                        parsedUtc = this
                    }
                }
            } catch (exception: Exception) {
                LocalDateTime.now(ZoneOffset.UTC)
            }
        }
    }
}
