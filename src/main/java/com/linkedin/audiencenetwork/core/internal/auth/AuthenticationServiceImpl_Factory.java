/*
 * Builds AuthenticationServiceImpl from thirteen dependencies, each held as a Provider. get()
 * resolves twelve of them by calling Provider.get() in constructor order and passes them to
 * newInstance, which forwards everything to the AuthenticationServiceImpl constructor. The one
 * exception is lanSdkDataProvider, which is handed over as the Provider object itself, so the
 * service decides when, and whether, to ask it for a value. create() and the public constructor do
 * the same thing: they store the providers without resolving any of them.
 */
package com.linkedin.audiencenetwork.core.internal.auth;

import Da.Factory;

import Od.Mutex;

import android.content.Context;

import com.linkedin.audiencenetwork.core.Clock;
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;
import com.linkedin.audiencenetwork.core.logging.Logger;
import com.linkedin.audiencenetwork.core.networking.NetworkService;
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore;
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class AuthenticationServiceImpl_Factory implements Factory<AuthenticationServiceImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider;

  /**
   * Two providers share the type CoroutineContext and differ only by field. The io one must stay
   * in the fourth constructor slot and the main one in the fifth, or the service receives them
   * swapped without any compile error.
   */
  private final Provider<CoroutineContext> ioCoroutineContextProvider;

  private final Provider<CoroutineContext> mainCoroutineContextProvider;

  private final Provider<Mutex> mutexProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  /**
   * The client API key is a plain String, so any String provider fits here; the wiring, not the
   * type, decides which string arrives.
   */
  private final Provider<String> clientApiKeyProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<AccessTokenBuilder> accessTokenBuilderProvider;

  /**
   * This provider is never resolved here. LanSdkDataProviderImpl_Factory needs an
   * AuthenticationService to build its product, so resolving this one while the service is itself
   * being built could ask for the service before it exists. Passing the provider defers that
   * request.
   */
  private final Provider lanSdkDataProvider;

  private final Provider<TelemetryService> telemetryServiceProvider;

  private final Provider<Clock> clockProvider;

  public AuthenticationServiceImpl_Factory(Provider<Context> appContextProvider,
      Provider<Logger> loggerProvider,
      Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider,
      Provider<CoroutineContext> mainCoroutineContextProvider, Provider<Mutex> mutexProvider,
      Provider<KeyValueStore> keyValueStoreProvider, Provider<String> clientApiKeyProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AccessTokenBuilder> accessTokenBuilderProvider,
      Provider lanSdkDataProvider,
      Provider<TelemetryService> telemetryServiceProvider, Provider<Clock> clockProvider) {
    this.appContextProvider = appContextProvider;
    this.loggerProvider = loggerProvider;
    this.liUncaughtExceptionHandlerProvider = liUncaughtExceptionHandlerProvider;
    this.ioCoroutineContextProvider = ioCoroutineContextProvider;
    this.mainCoroutineContextProvider = mainCoroutineContextProvider;
    this.mutexProvider = mutexProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.clientApiKeyProvider = clientApiKeyProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.accessTokenBuilderProvider = accessTokenBuilderProvider;
    this.lanSdkDataProvider = lanSdkDataProvider;
    this.telemetryServiceProvider = telemetryServiceProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AuthenticationServiceImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order. If one provider fails, the rest are not asked and no service is built. Nothing is
    // cached, so every call yields a new instance.
    return newInstance(appContextProvider.get(), loggerProvider.get(), liUncaughtExceptionHandlerProvider.get(), ioCoroutineContextProvider.get(), mainCoroutineContextProvider.get(), mutexProvider.get(), keyValueStoreProvider.get(), clientApiKeyProvider.get(), networkServiceProvider.get(), accessTokenBuilderProvider.get(), lanSdkDataProvider, telemetryServiceProvider.get(), clockProvider.get());
  }

  public static AuthenticationServiceImpl_Factory create(Provider<Context> appContextProvider,
      Provider<Logger> loggerProvider,
      Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider,
      Provider<CoroutineContext> mainCoroutineContextProvider, Provider<Mutex> mutexProvider,
      Provider<KeyValueStore> keyValueStoreProvider, Provider<String> clientApiKeyProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AccessTokenBuilder> accessTokenBuilderProvider,
      Provider lanSdkDataProvider,
      Provider<TelemetryService> telemetryServiceProvider, Provider<Clock> clockProvider) {
    return new AuthenticationServiceImpl_Factory(appContextProvider, loggerProvider, liUncaughtExceptionHandlerProvider, ioCoroutineContextProvider, mainCoroutineContextProvider, mutexProvider, keyValueStoreProvider, clientApiKeyProvider, networkServiceProvider, accessTokenBuilderProvider, lanSdkDataProvider, telemetryServiceProvider, clockProvider);
  }

  public static AuthenticationServiceImpl newInstance(Context appContext, Logger logger,
      LiUncaughtExceptionHandler liUncaughtExceptionHandler, CoroutineContext ioCoroutineContext,
      CoroutineContext mainCoroutineContext, Mutex mutex, KeyValueStore keyValueStore,
      String clientApiKey, NetworkService networkService, AccessTokenBuilder accessTokenBuilder,
      Provider lanSdkDataProvider, TelemetryService telemetryService,
      Clock clock) {
    return new AuthenticationServiceImpl(appContext, logger, liUncaughtExceptionHandler, ioCoroutineContext, mainCoroutineContext, mutex, keyValueStore, clientApiKey, networkService, accessTokenBuilder, lanSdkDataProvider, telemetryService, clock);
  }
}
