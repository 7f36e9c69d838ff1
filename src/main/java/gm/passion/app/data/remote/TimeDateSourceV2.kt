/*
 * Asks the server for the time on every call, with no caching, and falls back to the device's UTC
 * clock when no timestamp arrives or the conversion throws.
 */
package gm.passion.app.data.remote

import gm.passion.app.util.extensions.e

import gm.passion.app.data.remote.api.LoggingServerTimeApi

import java.time.LocalDateTime
import java.time.ZoneOffset

import kotlinx.coroutines.CoroutineDispatcher

class TimeDateSourceV2(
    ioDispatcher: CoroutineDispatcher,
    private val loggingServerTimeApi: LoggingServerTimeApi
) {

    suspend fun provideServerTime(): LocalDateTime  {
        val timestamp = loggingServerTimeApi.requestCurrentTime().timestamp
        return try {
            if (timestamp == null) {
                LocalDateTime.now(ZoneOffset.UTC)
            } else {
                // The timestamp is divided by 1000 before use as epoch seconds, so 5500 becomes 5
                // seconds and the remainder is dropped.
                LocalDateTime.ofEpochSecond(
                    timestamp.div(1000),
                    1000,
                    ZoneOffset.UTC
                )
            }
        } catch (exception: Exception) {
            e(exception)
            LocalDateTime.now(ZoneOffset.UTC)
        }
    }
}
