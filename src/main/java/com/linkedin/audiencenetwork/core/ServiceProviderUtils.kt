package com.linkedin.audiencenetwork.core

import android.content.Context
import com.linkedin.audiencenetwork.core.internal.ServiceUtils
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel
import com.linkedin.audiencenetwork.core.networking.NetworkService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext

/**
 * Utility methods for initializing an SDK.
 */
object ServiceProviderUtils {
    /**
     * Initializes the SDK.
     * @param appContext The application context.
     * @param clientVersion The client's version.
     * @param clientApiKey The client's API key.
     * @param customNetworkServiceImpl An implementation of [NetworkService] to use, or null to use the default.
     * @param defaultCoroutineContext The [CoroutineContext] to use for the SDK's default dispatcher.
     * @param mainCoroutineContext The [CoroutineContext] to use for the SDK's main dispatcher.
     * @param ioCoroutineContext The [CoroutineContext] to use for the SDK's IO dispatcher.
     * @param logcatLoggingLevel The logging level of logging messages to show in logcat.
     * @param handleSdkCrashesGracefully Whether the SDK should handle its crashes gracefully.
     * @param prefixTag The logging prefix tag for distinguishing the source of logs.
     * @return Whether initialization succeeded.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmSynthetic
    suspend fun <T : Service> ServiceProvider<T>.initializeProvider(
        appContext: Context,
        clientVersion: String,
        clientApiKey: String,
        customNetworkServiceImpl: NetworkService?,
        defaultCoroutineContext: CoroutineContext,
        mainCoroutineContext: CoroutineContext,
        ioCoroutineContext: CoroutineContext,
        logcatLoggingLevel: LogcatLoggingLevel,
        handleSdkCrashesGracefully: Boolean,
        prefixTag: String
    ): Boolean {
        // Bridges the callback-style initialize into a suspending call. The caller stays suspended
        // until the complete callback runs, and cancelling the caller abandons the wait.
        return suspendCancellableCoroutine { continuation ->
            initialize(
                appContext,
                clientVersion,
                clientApiKey,
                customNetworkServiceImpl,
                defaultCoroutineContext,
                mainCoroutineContext,
                ioCoroutineContext,
                logcatLoggingLevel,
                handleSdkCrashesGracefully,
                prefixTag
            ) { success ->
                CoroutineScope(defaultCoroutineContext).launch {
                    // Resumes from a new coroutine on defaultCoroutineContext rather than on the
                    // thread that ran the callback. The isActive check skips the resume once the
                    // caller was cancelled.
                    if (continuation.isActive) continuation.resume(success, null)
                }
            }
        }
    }

    /**
     * Initializes a provider, if necessary, before shutting it down.
     * @param appContext The application context.
     * @param defaultCoroutineContext The coroutine context used to resume after initialization.
     * @return True if the provider was already initialized, otherwise the result of its initialization.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmSynthetic
    suspend fun <T : Service> ServiceProvider<T>.initializeForShutdown(
        appContext: Context,
        defaultCoroutineContext: CoroutineContext
    ): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val isFullyInitialized = isInitialized
            if (isFullyInitialized) {
                // Nothing is initialized on this path, so the flag is passed as false and the
                // caller resumes with true at once.
                ServiceUtils.initializeForShutdown(appContext, false)
                if (continuation.isActive) continuation.resume(true, null)
            } else {
                // The flag is true only while the placeholder initialization below runs.
                ServiceUtils.initializeForShutdown(appContext, true)
                // Placeholder version and key, only used to bring the provider up for shutdown
                initialize(appContext, "fakeClientVersion", "fakeClientApiKey") { isInitialized ->
                    CoroutineScope(defaultCoroutineContext).launch {
                        // Clears the flag before resuming, so the caller never continues while it
                        // is still true.
                        ServiceUtils.initializeForShutdown(appContext, false)
                        // This is the callback's own result, which shadows the isInitialized
                        // property, so it may be false.
                        if (continuation.isActive) continuation.resume(isInitialized, null)
                    }
                }
            }
        }
    }
}
