/*
 * Exposes a LoggingTimeDataSource as a public property and declares no methods.
 */
package gm.passion.app.usecases.logging

import gm.passion.app.data.remote.LoggingTimeDataSource

class GetLoggingServerTimeUseCase(val loggingTimeDataSource: LoggingTimeDataSource) {

}
