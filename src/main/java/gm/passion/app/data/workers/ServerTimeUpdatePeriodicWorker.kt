/*
 * Fetches the logging server time and, when one is returned, starts the stopwatch service from it.
 * Any exception is logged and the run reports failure.
 */
package gm.passion.app.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import gm.passion.app.util.extensions.e
import gm.passion.app.analytics.service.StopWatchTimeService
import gm.passion.app.usecases.logging.GetLoggingServerTimeUseCase

@HiltWorker
class ServerTimeUpdatePeriodicWorker
@AssistedInject
constructor(
    @Assisted
    context: Context,
    @Assisted
    params: WorkerParameters,
    private val getLoggingServerTimeUseCase: GetLoggingServerTimeUseCase,
    private val stopwatchTimeService: StopWatchTimeService,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        try {
            val serverTime = getLoggingServerTimeUseCase.loggingTimeDataSource.provideServerTime()
            // A null server time leaves the stopwatch untouched, and the run still reports
            // success.
            if (serverTime != null) {
                stopwatchTimeService.start(serverTime)
            }
            return Result.success()
        } catch (e: Exception) {
            e.e()
            return Result.failure()
        }
    }
}
