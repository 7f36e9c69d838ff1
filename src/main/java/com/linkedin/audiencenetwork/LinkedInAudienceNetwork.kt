package com.linkedin.audiencenetwork

import android.content.Context
import com.linkedin.audiencenetwork.core.CoreServiceProvider
import com.linkedin.audiencenetwork.core.internal.ServiceUtils
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.NetworkService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object LinkedInAudienceNetwork {
    private lateinit var defaultCoroutineContext: CoroutineContext
    private lateinit var mainCoroutineContext: CoroutineContext
    private lateinit var ioCoroutineContext: CoroutineContext

    /**
     * This is null until CoreServiceProvider has a component, so log calls made before
     * initialization are dropped.
     */
    private val logger: Logger?
        get() = CoreServiceProvider.component?.logcatLogger()

    /**
     * Current version of the SDK.
     */
    val version: String
        get() = CoreServiceProvider.version

    /**
     * Bidder token fetched after a successful initialization.
     */
    @Volatile
    var bidderToken: String? = null
        private set

    /**
     * Query LinkedIn's SDK to ascertain whether it is initialized or not.
     */
    val isInitialized: Boolean
        get() = CoreServiceProvider.isInitialized

    /**
     * Initialize SDK
     *
     * @param [appContext] Application context
     * @param [clientVersion] Current app version.
     * @param [clientApiKey] The Ad Network's API key.
     * @param [customNetworkServiceImpl] Custom NetworkService implementation. Null for SDK to
     *  use default.
     * @param [defaultCoroutineContext] SDK wide default coroutine context.
     * @param [mainCoroutineContext] SDK wide main coroutine context.
     * @param [ioCoroutineContext] SDK wide IO coroutine context.
     * @param [logcatLoggingLevel] Logging level.
     * @param [handleSdkCrashesGracefully] Whether SDK crashes are handled gracefully.
     * @param [prefixTag] Logging prefix tag.
     * @param [complete] Initialization result.
     */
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
    ) {
        // These are stored before launching so shutdown and initializeForShutdown reuse the
        // caller's contexts.
        this.defaultCoroutineContext = defaultCoroutineContext
        this.ioCoroutineContext = ioCoroutineContext
        this.mainCoroutineContext = mainCoroutineContext
        CoroutineScope(defaultCoroutineContext).launch {
            // if the SDK is already initialized, report success without taking any action
            if (isInitialized) {
                logger?.info(
                    "LinkedInAudienceNetwork",
                    { "LAN SDK was already initialized. Returning our last result and not taking any action." }
                )
                // Repeated calls skip CoreServiceProvider.initialize, leave bidderToken unchanged,
                // and still report true on the main context.
                withContext(mainCoroutineContext) {
                    complete(true)
                }
                return@launch
            }

            val isLANSDKInitialized: Boolean = suspendCancellableCoroutine { cancellableContinuation ->
                CoreServiceProvider.initialize(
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
                ) {
                    // The callback is bridged through a new coroutine so the continuation resumes
                    // on defaultCoroutineContext. The isActive check skips resuming after
                    // cancellation, and skips a second resume if the callback fires more than
                    // once, since that would throw.
                    CoroutineScope(defaultCoroutineContext).launch {
                        if (cancellableContinuation.isActive) {
                            cancellableContinuation.resume(it, null)
                        }
                    }
                }
            }

            if (!isLANSDKInitialized) {
                logger?.warn(
                    "LinkedInAudienceNetwork",
                    { "LAN SDK failed to initialize." }
                )
            } else {
                // The token is set only on success. After a failed call it keeps its earlier
                // value, which is null unless a previous initialization succeeded.
                bidderToken = fetchBidderToken()
                logger?.info(
                    "LinkedInAudienceNetwork",
                    { "LAN SDK successfully initialized, and bidder token fetched." }
                )
            }

            // complete always runs on mainCoroutineContext, on both success and failure.
            withContext(mainCoroutineContext) {
                complete(isLANSDKInitialized)
            }
        }
    }

    /**
     * Initialize SDK
     *
     * <p>The following parameters are used:
     *   - customNetworkServiceImpl: null
     *   - defaultCoroutineContext: Dispatchers.Default
     *   - mainCoroutineContext: Dispatchers.Main
     *   - ioCoroutineContext: Dispatchers.IO
     *   - logcatLoggingLevel: disabled
     *   - handleSdkCrashesGracefully: true
     *   - prefixTag: LanSdk
     *
     * @param appContext Application context
     * @param clientVersion Current app version
     * @param clientApiKey The Ad Network's API key
     * @param complete Initialization result
     */
    fun initialize(
        appContext: Context,
        clientVersion: String,
        clientApiKey: String,
        complete: (Boolean) -> Unit
    ) {
        initialize(
            appContext = appContext,
            clientVersion = clientVersion,
            clientApiKey = clientApiKey,
            customNetworkServiceImpl = null,
            defaultCoroutineContext = Dispatchers.Default,
            mainCoroutineContext = Dispatchers.Main,
            ioCoroutineContext = Dispatchers.IO,
            logcatLoggingLevel = LogcatLoggingLevel.DISABLED,
            handleSdkCrashesGracefully = true,
            prefixTag = "LanSdk",
            complete = complete
        )
    }

    /**
     * Shuts down the SDK.
     *
     * @param appContext The Application Context.
     * @param complete Shutdown result.
     */
    fun shutdown(appContext: Context, complete: (Boolean) -> Unit) {
        // These lateinit fields are unset if shutdown runs before any initialize; reading them
        // unset would throw UninitializedPropertyAccessException, so the Dispatchers defaults are
        // used.
        if (!::defaultCoroutineContext.isInitialized) {
            defaultCoroutineContext = Dispatchers.Default
        }
        if (!::mainCoroutineContext.isInitialized) {
            mainCoroutineContext = Dispatchers.Main
        }
        CoroutineScope(defaultCoroutineContext).launch {
            logger?.info(
                "LinkedInAudienceNetwork",
                { "Shutting down LAN SDK." }
            )

            // When the SDK was uninitialized, this performs a full initialization with placeholder
            // client values first, and that result decides whether shutdown proceeds.
            val result = initializeForShutdown(appContext)

            logger?.info(
                "LinkedInAudienceNetwork",
                { "Shutdown result was: $result" }
            )

            if (result) {
                // Here complete runs from CoreServiceProvider's callback without switching to
                // mainCoroutineContext; only the false branch switches.
                CoreServiceProvider.shutdown(appContext) {
                    complete(it)
                }
            } else {
                withContext(mainCoroutineContext) {
                    complete(false)
                }
            }
        }
    }

    // Makes sure the SDK is initialized before shutting it down. If it is not initialized yet,
    // it is initialized with placeholder client values and the result of that initialization is returned.
    private suspend fun initializeForShutdown(
        appContext: Context
    ): Boolean = suspendCancellableCoroutine { cancellableContinuation ->
        val uninitializedWhenCalled: Boolean = !isInitialized

        if (uninitializedWhenCalled) {
            // The flag stays true while the placeholder initialization runs and is cleared in its
            // callback before resuming, so it never stays set after this function returns.
            ServiceUtils.initializeForShutdown(appContext, true)

            // This four-argument overload stores Dispatchers.Default, Main and IO in the context
            // fields, replacing any custom contexts set by an earlier call, so the callback below
            // launches on Dispatchers.Default.
            initialize(
                appContext = appContext,
                clientVersion = "fakeClientVersion",
                clientApiKey = "fakeClientApiKey",
                complete = {
                    // resume with the placeholder client's initialization result
                    CoroutineScope(defaultCoroutineContext).launch {
                        ServiceUtils.initializeForShutdown(appContext, false)
                        if (cancellableContinuation.isActive) {
                            cancellableContinuation.resume(it, null)
                        }
                    }
                }
            )
            // The continuation is resumed from the callback above with the placeholder result;
            // falling through would resume it with true first.
            return@suspendCancellableCoroutine
        }

        // already initialized, so shutdown can proceed right away
        ServiceUtils.initializeForShutdown(appContext, false)

        if (cancellableContinuation.isActive) {
            cancellableContinuation.resume(true, null)
        }
    }

    /**
     * This returns null when the core service is unavailable, without throwing.
     */
    private suspend fun fetchBidderToken(): String? {
        return withContext(defaultCoroutineContext) {
            val coreService = CoreServiceProvider.service ?: run {
                logger?.warn("LinkedInAudienceNetwork", { "Core service is not available, bidder token not fetched." })
                return@withContext null
            }
            coreService.fetchBidderToken()
        }
    }
}
