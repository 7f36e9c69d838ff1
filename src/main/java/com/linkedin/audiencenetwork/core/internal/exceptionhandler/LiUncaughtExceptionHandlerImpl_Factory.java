/*
 * Builds LiUncaughtExceptionHandlerImpl instances for dependency injection from three providers:
 * the application context, a logger and a Boolean flag for handling SDK crashes gracefully. Each
 * get call pulls a value from every provider and passes them to newInstance, so whether instances
 * are shared depends on the providers supplied.
 */
package com.linkedin.audiencenetwork.core.internal.exceptionhandler;

import dagger.internal.Factory;

import android.content.Context;

import com.linkedin.audiencenetwork.core.logging.Logger;

import javax.inject.Provider;

public final class LiUncaughtExceptionHandlerImpl_Factory implements Factory {
    private final Provider appContextProvider;
    private final Provider loggerProvider;
    private final Provider handleSdkCrashesGracefullyProvider;

    /**
     * Arguments are positional: context, logger, then flag. Passing them in another order surfaces
     * only later, as a ClassCastException in get.
     */
    public LiUncaughtExceptionHandlerImpl_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.appContextProvider = provider;
        this.loggerProvider = provider2;
        this.handleSdkCrashesGracefullyProvider = provider3;
    }

    public static LiUncaughtExceptionHandlerImpl_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new LiUncaughtExceptionHandlerImpl_Factory(provider, provider2, provider3);
    }

    public static LiUncaughtExceptionHandlerImpl newInstance(Context context, Logger logger, boolean z) {
        return new LiUncaughtExceptionHandlerImpl(context, logger, z);
    }

    @Override
    public LiUncaughtExceptionHandlerImpl get() {
        // Unboxing the flag throws NullPointerException if its provider returns null.
        return newInstance((Context) this.appContextProvider.get(), (Logger) this.loggerProvider.get(), ((Boolean) this.handleSdkCrashesGracefullyProvider.get()).booleanValue());
    }
}
