/*
 * Asks the logging server API for its current time and returns the timestamp from that response,
 * which may be null.
 */
package gm.passion.app.data.remote

import gm.passion.app.data.remote.api.LoggingServerTimeApi
import kotlinx.coroutines.CoroutineDispatcher

class LoggingTimeDataSource constructor(
    ioDispatcher: CoroutineDispatcher, val loggingServerTimeApi: LoggingServerTimeApi
) {

    suspend fun provideServerTime(): Long? {
        return loggingServerTimeApi.requestCurrentTime().timestamp
    }
}
