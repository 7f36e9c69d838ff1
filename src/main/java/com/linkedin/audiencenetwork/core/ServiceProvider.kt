package com.linkedin.audiencenetwork.core

import android.content.Context
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel
import com.linkedin.audiencenetwork.core.networking.NetworkService
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * An entry point for the Audience Network SDK that provides access to its service.
 */
interface ServiceProvider<T : Service> {

    /**  If true, the SDK is initialized. */
    val isInitialized: Boolean

    /**  Gets the SDK's current service. */
    val service: T

    /**
     * Initialize the SDK.
     *
     * @param appContext The application context.
     * @param clientVersion The client's version.
     * @param clientApiKey The client's API key.
     * @param complete A function that is called when initialization has completed with its result.
     */
    fun initialize(
        appContext: Context,
        clientVersion: String,
        clientApiKey: String,
        complete: (Boolean) -> Unit
    )

    /**
     * Initialize the SDK.
     *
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
     * @param complete A function that is called when initialization has completed with its result.
     */
    @Suppress("LongParameterList")
    fun initialize(
        appContext: Context,
        clientVersion: String,
        clientApiKey: String,
        customNetworkServiceImpl: NetworkService? = null,
        defaultCoroutineContext: CoroutineContext = Dispatchers.Default,
        mainCoroutineContext: CoroutineContext = Dispatchers.Main,
        ioCoroutineContext: CoroutineContext = Dispatchers.IO,
        logcatLoggingLevel: LogcatLoggingLevel = LogcatLoggingLevel.DISABLED,
        handleSdkCrashesGracefully: Boolean = true,
        prefixTag: String,
        complete: (Boolean) -> Unit
    )

    /**
     * Shuts down the SDK.
     *
     * @param appContext The application context.
     * @param complete  A function that is called when shutdown has completed with its result.
     */
    fun shutdown(appContext: Context, complete: (Boolean) -> Unit)
}
