/*
 * Builds one graph of the core SDK's services from values the caller supplies, and hands its parts
 * out through accessor methods. The static factory() returns a Factory, and its create rejects
 * null arguments before it constructs CoreComponentImpl. That constructor stores the values and
 * then runs initialize, which wires providers in dependency order. Accessors return one of three
 * things: a stored value, a lazily built singleton held behind a DoubleCheck provider, or the
 * result of a static provide method called afresh each time. The authentication service and the
 * LAN SDK data provider need each other, and a DelegateFactory joins them.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.Semaphore;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.PowerManager;

import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.linkedin.audiencenetwork.core.CapabilitiesHelper;
import com.linkedin.audiencenetwork.core.Clock;
import com.linkedin.audiencenetwork.core.CoreService;
import com.linkedin.audiencenetwork.core.auth.AuthenticationService;
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider;
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;
import com.linkedin.audiencenetwork.core.internal.CapabilitiesHelperImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.ClockImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.CoreServiceImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.auth.AccessTokenBuilder_Factory;
import com.linkedin.audiencenetwork.core.internal.auth.AuthenticationServiceImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.auth.LanSdkDataProviderImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.exceptionhandler.LiUncaughtExceptionHandlerImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.telemetry.TelemetryServiceImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.tracking.TrackingServiceImpl_Factory;
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel;
import com.linkedin.audiencenetwork.core.logging.Logger;
import com.linkedin.audiencenetwork.core.networking.HttpInterceptor;
import com.linkedin.audiencenetwork.core.networking.NetworkService;
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore;
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService;
import com.linkedin.audiencenetwork.core.tracking.TrackingService;

import java.util.Calendar;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Holder class only; the private constructor blocks instances, so factory() is the single way in.
 */
public final class DaggerCoreComponent {
  private DaggerCoreComponent() {
  }

  /**
   * Each call returns a new stateless Factory, and each create call on it builds an independent
   * graph with its own set of singletons.
   */
  public static CoreComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CoreComponent.Factory {
    @Override
    public CoreComponent create(Context appContext, String clientVersion, String clientApiKey,
        NetworkService networkServiceImpl, CoroutineContext defaultCoroutineContext,
        CoroutineContext mainCoroutineContext, CoroutineContext ioCoroutineContext,
        LogcatLoggingLevel logcatLoggingLevel, boolean handleSdkCrashesGracefully, Gson gson,
        String prefixTag) {
      // Each check throws NullPointerException on a null argument, so no component is ever built
      // from a partial set of inputs.
      Preconditions.checkNotNull(appContext);
      Preconditions.checkNotNull(clientVersion);
      Preconditions.checkNotNull(clientApiKey);
      Preconditions.checkNotNull(networkServiceImpl);
      Preconditions.checkNotNull(defaultCoroutineContext);
      Preconditions.checkNotNull(mainCoroutineContext);
      Preconditions.checkNotNull(ioCoroutineContext);
      Preconditions.checkNotNull(logcatLoggingLevel);
      // The primitive boolean is boxed here and so can never be null, which means this check
      // always passes.
      Preconditions.checkNotNull(handleSdkCrashesGracefully);
      Preconditions.checkNotNull(gson);
      Preconditions.checkNotNull(prefixTag);
      // The boolean is boxed into the Boolean constructor parameter and unboxed again by the
      // handleSdkCrashesGracefully() accessor.
      return new CoreComponentImpl(appContext, clientVersion, clientApiKey, networkServiceImpl, defaultCoroutineContext, mainCoroutineContext, ioCoroutineContext, logcatLoggingLevel, handleSdkCrashesGracefully, gson, prefixTag);
    }
  }

  private static final class CoreComponentImpl implements CoreComponent {
    private final CoreComponentImpl coreComponentImpl = this;

    private final Context appContext;

    private final String clientVersion;

    private final String clientApiKey;

    private final CoroutineContext defaultCoroutineContext;

    private final CoroutineContext mainCoroutineContext;

    private final CoroutineContext ioCoroutineContext;

    private final LogcatLoggingLevel logcatLoggingLevel;

    /**
     * Kept boxed because the same object is wrapped by InstanceFactory in initialize.
     */
    private final Boolean handleSdkCrashesGracefully;

    private final Gson gson;

    private final NetworkService networkServiceImpl;

    private final String prefixTag;

    /**
     * The provider fields below are assigned once in initialize and read only by the accessors, so
     * they are all set before any accessor can run.
     */
    private Provider<String> clientVersionProvider;

    private Provider<LogcatLoggingLevel> logcatLoggingLevelProvider;

    private Provider<String> prefixTagProvider;

    private Provider provideCoreKeyValueStoreImplProvider;

    private Provider<Gson> gsonProvider;

    private Provider provideCoreLogcatLoggerProvider;

    private Provider<CoroutineContext> defaultCoroutineContextProvider;

    private Provider<CoroutineContext> mainCoroutineContextProvider;

    private Provider<CoroutineContext> ioCoroutineContextProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<Boolean> handleSdkCrashesGracefullyProvider;

    private Provider liUncaughtExceptionHandlerImplProvider;

    private Provider capabilitiesHelperImplProvider;

    private Provider bindCapabilitiesHelperProvider;

    private Provider coreServiceImplProvider;

    private Provider bindCoreServiceProvider;

    private Provider telemetryServiceImplProvider;

    private Provider trackingServiceImplProvider;

    private Provider<NetworkService> networkServiceImplProvider;

    private Provider<String> clientApiKeyProvider;

    private Provider bindClockProvider;

    private Provider accessTokenBuilderProvider;

    private Provider<Context> appContextProvider;

    private Provider<String> provideClientApplicationIdProvider;

    private Provider lanSdkDataProviderImplProvider;

    private Provider authenticationServiceImplProvider;

    private Provider provideWorkManagerProvider;

    private Provider provideAuthHttpInterceptorProvider;

    private CoreComponentImpl(Context appContext, String clientVersion, String clientApiKey,
        NetworkService networkServiceImpl, CoroutineContext defaultCoroutineContext,
        CoroutineContext mainCoroutineContext, CoroutineContext ioCoroutineContext,
        LogcatLoggingLevel logcatLoggingLevel, Boolean handleSdkCrashesGracefully, Gson gson,
        String prefixTag) {
      this.appContext = appContext;
      this.clientVersion = clientVersion;
      this.clientApiKey = clientApiKey;
      this.defaultCoroutineContext = defaultCoroutineContext;
      this.mainCoroutineContext = mainCoroutineContext;
      this.ioCoroutineContext = ioCoroutineContext;
      this.logcatLoggingLevel = logcatLoggingLevel;
      this.handleSdkCrashesGracefully = handleSdkCrashesGracefully;
      this.gson = gson;
      this.networkServiceImpl = networkServiceImpl;
      this.prefixTag = prefixTag;
      // Runs after every field is stored, so the constructor returns only once the full provider
      // graph is wired.
      initialize(appContext, clientVersion, clientApiKey, networkServiceImpl, defaultCoroutineContext, mainCoroutineContext, ioCoroutineContext, logcatLoggingLevel, handleSdkCrashesGracefully, gson, prefixTag);
    }

    /**
     * Order matters because each factory's create takes provider fields that must already be
     * assigned; a field used before its assignment would be passed in as null. For example, the
     * logger at the fifth step needs the context, level, tag and IO context providers made in the
     * first four. Nothing is built here, only the wiring.
     */
    private void initialize(final Context appContext, final String clientVersion,
        final String clientApiKey, final NetworkService networkServiceImpl,
        final CoroutineContext defaultCoroutineContext,
        final CoroutineContext mainCoroutineContext, final CoroutineContext ioCoroutineContext,
        final LogcatLoggingLevel logcatLoggingLevel, final Boolean handleSdkCrashesGracefully,
        final Gson gson, final String prefixTag) {
      // InstanceFactory wraps an existing value and returns that same object on every get.
      this.appContextProvider = InstanceFactory.create(appContext);
      this.logcatLoggingLevelProvider = InstanceFactory.create(logcatLoggingLevel);
      this.prefixTagProvider = InstanceFactory.create(prefixTag);
      this.ioCoroutineContextProvider = InstanceFactory.create(ioCoroutineContext);
      // DoubleCheck memoizes: the first get builds the logger under a lock, and every later get
      // returns that instance. Nearly every service below receives this same logger provider.
      this.provideCoreLogcatLoggerProvider = DoubleCheck.provider(CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory.create(appContextProvider, logcatLoggingLevelProvider, prefixTagProvider, ioCoroutineContextProvider));
      this.defaultCoroutineContextProvider = InstanceFactory.create(defaultCoroutineContext);
      this.mainCoroutineContextProvider = InstanceFactory.create(mainCoroutineContext);
      // Not wrapped in DoubleCheck, so each get asks the factory again rather than reusing a
      // stored manager.
      this.provideConnectivityManagerProvider = CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory.create(appContextProvider);
      this.handleSdkCrashesGracefullyProvider = InstanceFactory.create(handleSdkCrashesGracefully);
      this.liUncaughtExceptionHandlerImplProvider = DoubleCheck.provider(LiUncaughtExceptionHandlerImpl_Factory.create(appContextProvider, provideCoreLogcatLoggerProvider, handleSdkCrashesGracefullyProvider));
      this.capabilitiesHelperImplProvider = CapabilitiesHelperImpl_Factory.create(appContextProvider, liUncaughtExceptionHandlerImplProvider);
      // The implementation provider is unscoped, so this wrapper is what makes the
      // CapabilitiesHelper binding a single shared instance.
      this.bindCapabilitiesHelperProvider = DoubleCheck.provider(capabilitiesHelperImplProvider);
      // Each ProvideMutexFactory.create() call here and in the key-value store and authentication
      // bindings is separate and not wrapped in DoubleCheck, so this component does not share one
      // memoized mutex among those consumers.
      this.coreServiceImplProvider = CoreServiceImpl_Factory.create(appContextProvider, provideCoreLogcatLoggerProvider, defaultCoroutineContextProvider, ioCoroutineContextProvider, mainCoroutineContextProvider, CoreComponent_MainModule_Companion_ProvideMutexFactory.create(), provideConnectivityManagerProvider, bindCapabilitiesHelperProvider);
      this.bindCoreServiceProvider = DoubleCheck.provider(coreServiceImplProvider);
      this.gsonProvider = InstanceFactory.create(gson);
      this.provideCoreKeyValueStoreImplProvider = DoubleCheck.provider(CoreComponent_MainModule_Companion_ProvideCoreKeyValueStoreImplFactory.create(appContextProvider, provideCoreLogcatLoggerProvider, ioCoroutineContextProvider, liUncaughtExceptionHandlerImplProvider, CoreComponent_MainModule_Companion_ProvideMutexFactory.create(), gsonProvider));
      this.clientApiKeyProvider = InstanceFactory.create(clientApiKey);
      this.networkServiceImplProvider = InstanceFactory.create(networkServiceImpl);
      // A single clock is shared by the access token builder and the authentication service.
      this.bindClockProvider = DoubleCheck.provider(ClockImpl_Factory.create());
      this.accessTokenBuilderProvider = DoubleCheck.provider(AccessTokenBuilder_Factory.create(provideCoreLogcatLoggerProvider, bindClockProvider));
      // Unscoped: the client application id is derived from the context on each get.
      this.provideClientApplicationIdProvider = CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory.create(appContextProvider);
      this.clientVersionProvider = InstanceFactory.create(clientVersion);
      // The authentication service and the LAN SDK data provider depend on each other,
      // so the authentication service is bound through a delegate set further below.
      this.authenticationServiceImplProvider = new DelegateFactory();
      // Receives the still-empty delegate. This works because DoubleCheck defers construction, so
      // nothing calls get on the delegate until an accessor runs, after setDelegate.
      this.lanSdkDataProviderImplProvider = DoubleCheck.provider(LanSdkDataProviderImpl_Factory.create(provideClientApplicationIdProvider, clientVersionProvider, CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory.create(), authenticationServiceImplProvider));
      // Must follow the data provider, which it consumes, and precede setDelegate, because the
      // authentication service needs telemetry.
      this.telemetryServiceImplProvider = DoubleCheck.provider(TelemetryServiceImpl_Factory.create(provideCoreLogcatLoggerProvider, bindCoreServiceProvider, networkServiceImplProvider, liUncaughtExceptionHandlerImplProvider, ioCoroutineContextProvider, lanSdkDataProviderImplProvider));
      // Completes the cycle. A DelegateFactory throws IllegalStateException if get is called
      // before this, or if setDelegate is called a second time. The authentication service gets a
      // DoubleCheck wrapper of its own, so it is built only once.
      DelegateFactory.setDelegate(authenticationServiceImplProvider, DoubleCheck.provider(AuthenticationServiceImpl_Factory.create(appContextProvider, provideCoreLogcatLoggerProvider, liUncaughtExceptionHandlerImplProvider, ioCoroutineContextProvider, mainCoroutineContextProvider, CoreComponent_MainModule_Companion_ProvideMutexFactory.create(), provideCoreKeyValueStoreImplProvider, clientApiKeyProvider, networkServiceImplProvider, accessTokenBuilderProvider, lanSdkDataProviderImplProvider, telemetryServiceImplProvider, bindClockProvider)));
      this.trackingServiceImplProvider = DoubleCheck.provider(TrackingServiceImpl_Factory.create(networkServiceImplProvider, ioCoroutineContextProvider, liUncaughtExceptionHandlerImplProvider));
      this.provideWorkManagerProvider = DoubleCheck.provider(CoreComponent_MainModule_Companion_ProvideWorkManagerFactory.create(appContextProvider, provideCoreLogcatLoggerProvider, logcatLoggingLevelProvider));
      // Uses the delegate provider, so the interceptor shares the same authentication service
      // singleton that authenticationService() returns.
      this.provideAuthHttpInterceptorProvider = DoubleCheck.provider(CoreComponent_MainModule_Companion_ProvideAuthHttpInterceptorFactory.create(provideCoreLogcatLoggerProvider, authenticationServiceImplProvider, ioCoroutineContextProvider));
    }

    @Override
    public AuthenticationService authenticationService() {
      // The first call builds the authentication service through the delegate, and with it the
      // data provider, telemetry service, core service and logger it depends on. Later calls reuse
      // them.
      return (AuthenticationService) authenticationServiceImplProvider.get();
    }

    @Override
    public TrackingService trackingService() {
      return (TrackingService) trackingServiceImplProvider.get();
    }

    @Override
    public LiUncaughtExceptionHandler liUncaughtExceptionHandler() {
      return (LiUncaughtExceptionHandler) liUncaughtExceptionHandlerImplProvider.get();
    }

    @Override
    public CapabilitiesHelper capabilitiesHelper() {
      return (CapabilitiesHelper) bindCapabilitiesHelperProvider.get();
    }

    /**
     * Stored constructor values such as this one are returned directly, with no provider involved.
     */
    @Override
    public CoroutineContext mainCoroutineContext() {
      return mainCoroutineContext;
    }

    @Override
    public CoroutineContext ioCoroutineContext() {
      return ioCoroutineContext;
    }

    @Override
    public KeyValueStore keyValueStore() {
      return (KeyValueStore) provideCoreKeyValueStoreImplProvider.get();
    }

    @Override
    public Gson gson() {
      return gson;
    }

    @Override
    public Logger logcatLogger() {
      return (Logger) provideCoreLogcatLoggerProvider.get();
    }

    @Override
    public LogcatLoggingLevel logcatLoggingLevel() {
      return logcatLoggingLevel;
    }

    @Override
    public boolean handleSdkCrashesGracefully() {
      // Unboxes the stored Boolean; it cannot be null because create boxes a primitive.
      return handleSdkCrashesGracefully;
    }

    @Override
    public TelemetryService telemetryService() {
      return (TelemetryService) telemetryServiceImplProvider.get();
    }

    @Override
    public LanSdkDataProvider lanSdkDataProvider() {
      return (LanSdkDataProvider) lanSdkDataProviderImplProvider.get();
    }

    @Override
    public CoreService coreService() {
      return (CoreService) bindCoreServiceProvider.get();
    }

    @Override
    public String clientVersion() {
      return clientVersion;
    }

    @Override
    public String clientApiKey() {
      return clientApiKey;
    }

    @Override
    public NetworkService networkService() {
      return networkServiceImpl;
    }

    @Override
    public String prefixTag() {
      return prefixTag;
    }

    @Override
    public CoroutineContext defaultCoroutineContext() {
      return defaultCoroutineContext;
    }

    @Override
    public ReentrantLock reentrantLock() {
      // Not memoized in this class, so each call gets whatever the static provide method returns,
      // and nothing is cached between calls.
      return CoreComponent_MainModule_Companion_ProvideReentrantLockFactory.provideReentrantLock();
    }

    @Override
    public Semaphore semaphore() {
      return CoreComponent_MainModule_Companion_ProvideSemaphoreFactory.provideSemaphore();
    }

    @Override
    public Mutex mutex() {
      // Goes straight to the static method, bypassing the mutex factories that initialize passes
      // to services, so callers do not get a mutex cached by this component.
      return CoreComponent_MainModule_Companion_ProvideMutexFactory.provideMutex();
    }

    @Override
    public Clock clock() {
      return (Clock) bindClockProvider.get();
    }

    @Override
    public Calendar calendar() {
      // Like the lock and semaphore, this is fetched through the static provider method on every
      // call and not stored.
      return CoreComponent_MainModule_Companion_ProvideCalendarFactory.provideCalendar();
    }

    @Override
    public WorkManager workManager() {
      return (WorkManager) provideWorkManagerProvider.get();
    }

    @Override
    public Context appContext() {
      return appContext;
    }

    @Override
    public PowerManager powerManager() {
      // Looked up from the stored application context on each call; the result is not cached here.
      return CoreComponent_MainModule_Companion_ProvidePowerManagerFactory.providePowerManager(appContext);
    }

    @Override
    public HttpInterceptor authHttpInterceptor() {
      return (HttpInterceptor) provideAuthHttpInterceptorProvider.get();
    }

    @Override
    public ConnectivityManager connectivityManager() {
      // Calls the static method directly instead of the provider field used by the core service;
      // both paths read from the same stored context.
      return CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory.provideConnectivityManager(appContext);
    }

    @Override
    public String clientApplicationId() {
      // Recomputed from the context on every call, matching the unscoped provider given to the LAN
      // SDK data provider.
      return CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory.provideClientApplicationId(appContext);
    }

    @Override
    public String lanSdkVersion() {
      // Takes no inputs and is fetched through the same static factory whose create() supplies the
      // version to the LAN SDK data provider.
      return CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory.provideLanSdkVersion();
    }
  }
}
