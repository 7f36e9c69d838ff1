/*
 * Creates TrackingServiceImpl instances for dependency injection from providers of a network
 * service, an IO coroutine context and an uncaught-exception handler. Each get call resolves all
 * three and forwards them to newInstance, which callers can also use directly with ready values.
 */
package com.linkedin.audiencenetwork.core.internal.tracking;

import dagger.internal.Factory;

import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;
import com.linkedin.audiencenetwork.core.networking.NetworkService;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class TrackingServiceImpl_Factory implements Factory {
    private final Provider ioCoroutineContextProvider;
    private final Provider liUncaughtExceptionHandlerProvider;
    private final Provider networkServiceProvider;

    /**
     * Positional order is network service, coroutine context, then exception handler, which
     * differs from the order in which the fields are declared.
     */
    public TrackingServiceImpl_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.networkServiceProvider = provider;
        this.ioCoroutineContextProvider = provider2;
        this.liUncaughtExceptionHandlerProvider = provider3;
    }

    public static TrackingServiceImpl_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new TrackingServiceImpl_Factory(provider, provider2, provider3);
    }

    public static TrackingServiceImpl newInstance(NetworkService networkService, CoroutineContext coroutineContext, LiUncaughtExceptionHandler liUncaughtExceptionHandler) {
        return new TrackingServiceImpl(networkService, coroutineContext, liUncaughtExceptionHandler);
    }

    @Override
    public TrackingServiceImpl get() {
        // A fresh set of provider values is fetched on every call, and nothing is cached here.
        return newInstance((NetworkService) this.networkServiceProvider.get(), (CoroutineContext) this.ioCoroutineContextProvider.get(), (LiUncaughtExceptionHandler) this.liUncaughtExceptionHandlerProvider.get());
    }
}
