/*
 * Runs tasks that depend on MinoLin.orcaCanRespond, keeping at most one live job per name in
 * jobMap, which the object's own lock guards. executeOrcaReadyTask cancels any active job with the
 * same name and then launches a coroutine. That coroutine polls the flag for up to 20 seconds and
 * runs the task only if the flag became true. Each job then removes its own map entry.
 * waitWhileInitializing applies the same 100 ms polling to the SDK's initializing state.
 */
package com.minolin.tapsdk.utils

import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.state.SdkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal object TRHelper {

    private val jobMap = HashMap<String, Job>();

    private suspend fun waitUntilOrcaCanRespond(){
        var maxTimeToWaitMillis = 20000;

        // Checked once before the loop and never again. With no application the device is treated
        // as online. If it is offline, the loop is skipped and the wait ends at once.
        var connectionAvailable = MinoLin.application?.let { ConnectionUtils.isOnline(it) } ?: true;

        // This is at most 200 rounds of 100 ms, since 20000 / 100 = 200. When it times out, the
        // remaining time logged is 0.
        while(maxTimeToWaitMillis > 0
            && !MinoLin.orcaCanRespond && connectionAvailable){
            delay(100);
            maxTimeToWaitMillis -= 100;
        }

        LogUtils.internal("TRLog", "orcaCanRespond: ${MinoLin.orcaCanRespond}. $maxTimeToWaitMillis millis was remaining to wait.");
    }

    internal fun executeOrcaReadyTask(jobName: String, orcaReadyTask: () -> Unit){
        synchronized(this){
            // A job that has already finished is only dropped from the map, while one still
            // running is cancelled first.
            jobMap[jobName]?.let {
                if(it.isActive) {
                    it.cancel();
                    LogUtils.internal("TRLog", "job: [$it] -> $jobName was cancelled; replaced by new job. orcaCanRespond: ${MinoLin.orcaCanRespond}");
                }
                jobMap.remove(jobName)
            }

            // Declared before launch, and started only once assigned, so the coroutine body can log
            // its own Job.
            lateinit var runningJob : Job;

            runningJob = CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.LAZY) {
                try{
                    waitUntilOrcaCanRespond();

                    LogUtils.internal("TRLog", "job: [$runningJob] -> $jobName waited for orca. orcaCanRespond: ${MinoLin.orcaCanRespond}");

                    // The task is skipped when the wait timed out or ended early because the
                    // device was offline.
                    if(MinoLin.orcaCanRespond){
                        orcaReadyTask.invoke()
                    }

                    LogUtils.internal("TRLog", "job: [$runningJob] -> $jobName completed. orcaCanRespond: ${MinoLin.orcaCanRespond}");
                }
                catch(ex: Throwable){
                    // A failure in the wait or the task is posted at level 4 with the current SDK
                    // state instead of being thrown.
                    RemoteEventLogger.postEvent(4, "MinoLin.executeOrcaReadyTask", "job: [$jobName] exception. sdkState: [${MinoLin.sdkStateHolder.getState()}]", ex)
                }

                synchronized(this@TRHelper){
                    // The identity check keeps a replaced job from removing the entry of the newer
                    // job that replaced it.
                    if(jobMap[jobName] === runningJob) jobMap.remove(jobName);
                    LogUtils.internal("TRLog", "job:[$runningJob] -> $jobName removed from cache. orcaCanRespond: ${MinoLin.orcaCanRespond}");
                }
            }

            // The job is stored before start, so its cleanup step always finds its own entry.
            jobMap[jobName] = runningJob;
            runningJob.start()

            LogUtils.internal("TRLog", "running job:[$runningJob] -> $jobName orcaCanRespond: ${MinoLin.orcaCanRespond}");
        }
    }

    /**
     * Returns at once when the state is not initializing. It gives up after 20 seconds without
     * telling the caller whether initialization finished.
     */
    internal suspend fun waitWhileInitializing(){
        val maxWaitTimeMillis = 20000;
        var timeRemainingMillis = maxWaitTimeMillis;

        while(
            timeRemainingMillis > 0
            && MinoLin.sdkStateHolder.getState() == SdkState.initializing){
            delay(100);
            timeRemainingMillis -= 100;
        }
        LogUtils.internal("TRLog", "initialized: $timeRemainingMillis millis was remaining to wait.");
    }
}
