/*
 * Creates TelemetryServiceImpl instances for dependency injection. The factory holds six
 * providers. Each get call resolves five of them: the logger, core service, network service,
 * uncaught-exception handler and IO coroutine context. It passes the sixth, the SDK data provider,
 * through unresolved, so the service decides when that data is read.
 */
package com.linkedin.audiencenetwork.core.internal.telemetry;

import dagger.internal.Factory;

import com.linkedin.audiencenetwork.core.CoreService;
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;
import com.linkedin.audiencenetwork.core.logging.Logger;
import com.linkedin.audiencenetwork.core.networking.NetworkService;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class TelemetryServiceImpl_Factory implements Factory {
    private final Provider coreServiceProvider;
    private final Provider ioCoroutineContextProvider;
    private final Provider lanSdkDataProvider;
    private final Provider liUncaughtExceptionHandlerProvider;
    private final Provider loggerProvider;
    private final Provider networkServiceProvider;

    /**
     * Parameters map by position to logger, core service, network service, exception handler, IO
     * coroutine context and SDK data, which is not the order in which the fields are declared.
     */
    public TelemetryServiceImpl_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.loggerProvider = provider;
        this.coreServiceProvider = provider2;
        this.networkServiceProvider = provider3;
        this.liUncaughtExceptionHandlerProvider = provider4;
        this.ioCoroutineContextProvider = provider5;
        this.lanSdkDataProvider = provider6;
    }

    public static TelemetryServiceImpl_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        return new TelemetryServiceImpl_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static TelemetryServiceImpl newInstance(Logger logger, CoreService coreService, NetworkService networkService, LiUncaughtExceptionHandler liUncaughtExceptionHandler, CoroutineContext coroutineContext, Provider provider) {
        return new TelemetryServiceImpl(logger, coreService, networkService, liUncaughtExceptionHandler, coroutineContext, provider);
    }

    @Override
    public TelemetryServiceImpl get() {
        // Providers are resolved in argument order on every call. A provider that returns an
        // object of the wrong type fails here with ClassCastException.
        return newInstance((Logger) this.loggerProvider.get(), (CoreService) this.coreServiceProvider.get(), (NetworkService) this.networkServiceProvider.get(), (LiUncaughtExceptionHandler) this.liUncaughtExceptionHandlerProvider.get(), (CoroutineContext) this.ioCoroutineContextProvider.get(), this.lanSdkDataProvider);
    }
}
