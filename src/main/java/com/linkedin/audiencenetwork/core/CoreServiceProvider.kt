package com.linkedin.audiencenetwork.core

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.linkedin.audiencenetwork.core.internal.ServiceUtils
import com.linkedin.audiencenetwork.core.internal.bindings.CoreComponent
import com.linkedin.audiencenetwork.core.internal.bindings.DaggerCoreComponent
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.networking.NetworkServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Provider for [CoreService] singleton classes.
 */
object CoreServiceProvider : ServiceProvider<Service> {
  // Make _coreComponent as @Volatile to ensure the value is updated in a thread-safe manner.
  @Volatile
  private var _coreComponent: CoreComponent? = null
  /**
   * This is null until the component exists, so log calls before then are dropped.
   */
  internal val logger: Logger?
    get() = _coreComponent?.logcatLogger()

  private lateinit var defaultCoroutineContext: CoroutineContext
  private lateinit var mainCoroutineContext: CoroutineContext
  private var networkServiceImpl: NetworkService? = null
  internal val mutex = Mutex()

  /**
   * Initializes [CoreService].
   *
   * @param appContext The application context.
   * @param clientVersion The version string of the client making the request.
   * @param clientApiKey The API key for the client.
   * @param customNetworkServiceImpl The network service implementation which must implement
   * [NetworkService]. If null, one is created by [NetworkServiceProvider].
   * @param defaultCoroutineContext The context to use for coroutine work.
   * @param mainCoroutineContext The context on which [complete] is invoked.
   * @param ioCoroutineContext The context to use for I/O work.
   * @param logcatLoggingLevel The messages types to show in logcat. See [LogcatLoggingLevel]
   * for the options.
   * @param handleSdkCrashesGracefully Whether SDK crashes should be handled gracefully.
   * @param prefixTag The tag prefix passed to the core component.
   * @param complete The receiver should be ready to receive a completion with [Boolean] type.
   */
  override fun initialize(
    appContext: Context,
    clientVersion: String,
    clientApiKey: String,
    customNetworkServiceImpl: NetworkService?,
    defaultCoroutineContext: CoroutineContext,
    mainCoroutineContext: CoroutineContext,
    ioCoroutineContext: CoroutineContext,
    logcatLoggingLevel: LogcatLoggingLevel,
    handleSdkCrashesGracefully: Boolean,
    prefixTag: String,
    complete: (Boolean) -> Unit,
  ) {
    // Stored before launching so that a later shutdown uses the same contexts.
    this.mainCoroutineContext = mainCoroutineContext
    this.defaultCoroutineContext = defaultCoroutineContext

    CoroutineScope(defaultCoroutineContext).launch {
      // A second initialize reports success without touching the existing component or network
      // service.
      if (isInitialized) {
        logger?.info("CoreServiceProvider", { "CoreService is already initialized." })
        withContext(mainCoroutineContext) {
          complete(true)
        }
        return@launch
      }
      // Without a custom implementation, create the default network service
      val gson = GsonBuilder().create()
      val networkServiceImpl = customNetworkServiceImpl ?: NetworkServiceProvider.createNetworkService(
        appContext,
        gson,
        defaultCoroutineContext,
        mainCoroutineContext,
        ioCoroutineContext
      )
      // Stored even when null, so it replaces any earlier value.
      this@CoreServiceProvider.networkServiceImpl = networkServiceImpl
      if (networkServiceImpl != null) {
        initCoreAndMarkCompletion(
          appContext,
          clientVersion,
          clientApiKey,
          networkServiceImpl!!,
          defaultCoroutineContext,
          mainCoroutineContext,
          ioCoroutineContext,
          logcatLoggingLevel,
          handleSdkCrashesGracefully,
          gson,
          prefixTag,
          complete
        )
      } else {
        logger?.warn("CoreServiceProvider", { "Network service is not available, CoreService is not initialized." })
        withContext(mainCoroutineContext) {
          complete(false)
        }
      }
    }
  }

  /**
   * Alternate way to initialize [CoreService]. This method initializes with the following defaults:
   *  * [customNetworkServiceImpl] = null
   *  * [defaultCoroutineContext] = [Dispatchers.Default]
   *  * [mainCoroutineContext] = [Dispatchers.Main]
   *  * [ioCoroutineContext] = [Dispatchers.IO]
   *  * [logcatLoggingLevel] = [LogcatLoggingLevel.DISABLED]
   *  * [handleSdkCrashesGracefully] = true
   *  * [prefixTag] = LanSdk
   *
   * @param appContext The application context.
   * @param clientVersion The version string of the client making the request.
   * @param clientApiKey The API key for the client.
   * @param complete The receiver should be ready to receive a completion with [Boolean] type.
   */
  override fun initialize(
    appContext: Context,
    clientVersion: String,
    clientApiKey: String,
    complete: (Boolean) -> Unit,
  ) = initialize(
    appContext,
    clientVersion,
    clientApiKey,
    customNetworkServiceImpl = null,
    defaultCoroutineContext = Dispatchers.Default,
    mainCoroutineContext = Dispatchers.Main,
    ioCoroutineContext = Dispatchers.IO,
    logcatLoggingLevel = LogcatLoggingLevel.DISABLED,
    handleSdkCrashesGracefully = true,
    prefixTag = "LanSdk",
    complete = complete
  )

  internal suspend fun initCoreAndMarkCompletion(
    appContext: Context,
    clientVersion: String,
    clientApiKey: String,
    networkServiceImpl: NetworkService,
    defaultCoroutineContext: CoroutineContext,
    mainCoroutineContext: CoroutineContext,
    ioCoroutineContext: CoroutineContext,
    logcatLoggingLevel: LogcatLoggingLevel,
    handleSdkCrashesGracefully: Boolean,
    gson: Gson,
    prefixTag: String,
    complete: (Boolean) -> Unit,
  ) {
    withContext(defaultCoroutineContext) {
      mutex.withLock {
        // Checked again under the mutex so only the first caller builds the component; later calls
        // reuse it and ignore their own arguments.
        if (_coreComponent == null) {
          _coreComponent = DaggerCoreComponent
            .factory()
            .create(
              appContext,
              clientVersion,
              clientApiKey,
              networkServiceImpl,
              defaultCoroutineContext,
              mainCoroutineContext,
              ioCoroutineContext,
              logcatLoggingLevel,
              handleSdkCrashesGracefully,
              gson,
              prefixTag
            )
        }
      }
      // This branch is skipped only when the component is still null after the locked block.
      _coreComponent?.apply {
        NetworkServiceProvider.inject(
          networkServiceImpl,
          liUncaughtExceptionHandler(),
          logcatLogger(),
          telemetryService(),
          mutex(),
          clock()
        )
        // The network and authentication setups have empty callbacks. Only the core service's
        // result reaches complete.
        networkServiceImpl.initialize { }
        authenticationService().initialize { }
        // The result is logged on the default context, and then complete runs on the main context,
        // like every other exit path.
        coreService().initialize { result ->
          CoroutineScope(defaultCoroutineContext).launch {
            if (result) {
              logger?.info("CoreServiceProvider", { "CoreService initialized successfully." })
            } else {
              logger?.warn("CoreServiceProvider", { "CoreService initialization failed." })
            }
            withContext(mainCoroutineContext) {
              complete(result)
            }
          }
        }
      }
        ?: run {
          // Completion still fires with false, so the caller is never left waiting.
          logger?.info("CoreServiceProvider", { "Core component is not available." })
          withContext(mainCoroutineContext) {
            complete(false)
          }
        }
    }
  }

  /**
   * A built component is not enough. The core service must also report itself initialized.
   */
  override val isInitialized: Boolean
    get() = _coreComponent?.coreService()?.isInitialized ?: false

  fun getVersion(): String {
    return "0.0.6"
  }

  /**
   * Returns null while the core service is not initialized, even if the component exists.
   */
  override fun getService(): CoreService? {
    return if (isInitialized) {
      _coreComponent?.coreService()
    } else {
      logger?.error("CoreServiceProvider", { "CoreService is not initialized." })
      null
    }
  }

  override fun shutdown(
    appContext: Context,
    complete: (Boolean) -> Unit,
  ) {
    // Shutdown may run before any initialize, when these lateinit contexts are unset and reading
    // them would throw.
    if (!this::defaultCoroutineContext.isInitialized) {
      defaultCoroutineContext = Dispatchers.Default
    }
    if (!this::mainCoroutineContext.isInitialized) {
      mainCoroutineContext = Dispatchers.Main
    }

    // Completion always runs on the main context, whatever the outcome.
    CoroutineScope(defaultCoroutineContext).launch {
      logger?.info("CoreServiceProvider", { "Shutting down CoreService." })
      // Turns the callback-based setup into a suspending result. The isActive checks keep a
      // cancelled or already resumed continuation from being resumed again.
      val shutdownResult = suspendCancellableCoroutine<Boolean> { continuation ->
        if (isInitialized) {
          ServiceUtils.initializeForShutdown(
            context = appContext,
            shouldCallShutdown = false
          )
          if (continuation.isActive) {
            continuation.resume(true, null)
          }
        } else {
          // Not initialized yet: initialize first, then the services can be shut down.
          ServiceUtils.initializeForShutdown(
            context = appContext,
            shouldCallShutdown = true
          )
          // The component must exist before its services can be shut down, so this initializes
          // with fixed client values and resumes with that outcome.
          initialize(appContext, "fakeClientVersion", "fakeClientApiKey") { initialized ->
            if (continuation.isActive) {
              continuation.resume(initialized, null)
            }
          }
        }
      }
      logger?.info("CoreServiceProvider", { "CoreService ready for shutdown: $shutdownResult" })
      // On a false result the component is kept as it is.
      if (shutdownResult) {
        _coreComponent?.apply {
          coreService().shutdown()
          authenticationService().shutdown()
          networkService().shutdown()
          keyValueStore().clear()
          telemetryService().shutdown()
        }
        // Clearing the component makes isInitialized false, so a later initialize builds a fresh
        // one.
        _coreComponent = null
      }
      withContext(mainCoroutineContext) {
        complete(shutdownResult)
      }
    }
  }

  val component: CoreComponent?
    get() = _coreComponent
}
