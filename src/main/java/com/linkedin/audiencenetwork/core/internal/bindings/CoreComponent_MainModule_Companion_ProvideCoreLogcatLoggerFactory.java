/*
 * Supplies a Logger built by CoreComponent.MainModule.Companion.provideCoreLogcatLogger from four
 * inputs: the app Context, a LogcatLoggingLevel, a prefix tag String and the IO CoroutineContext.
 * get() resolves them in that order on every call. The static method passes the module's result
 * through Preconditions.d before returning it.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import Da.Factory;
import Da.Preconditions;

import android.content.Context;

import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel;
import com.linkedin.audiencenetwork.core.logging.Logger;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory implements Factory<Logger> {
  private final Provider<Context> appContextProvider;

  private final Provider<LogcatLoggingLevel> logcatLoggingLevelProvider;

  /**
   * The prefix tag is a bare String, so only the wiring keeps it distinct from other String values
   * in this package, such as the client API key or the SDK version.
   */
  private final Provider<String> prefixTagProvider;

  private final Provider<CoroutineContext> ioCoroutineContextProvider;

  public CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory(
      Provider<Context> appContextProvider,
      Provider<LogcatLoggingLevel> logcatLoggingLevelProvider,
      Provider<String> prefixTagProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider) {
    this.appContextProvider = appContextProvider;
    this.logcatLoggingLevelProvider = logcatLoggingLevelProvider;
    this.prefixTagProvider = prefixTagProvider;
    this.ioCoroutineContextProvider = ioCoroutineContextProvider;
  }

  @Override
  public Logger get() {
    // Each call resolves the level and the tag afresh, so a change in what those providers return
    // shows up in the next Logger built.
    return provideCoreLogcatLogger(appContextProvider.get(), logcatLoggingLevelProvider.get(), prefixTagProvider.get(), ioCoroutineContextProvider.get());
  }

  public static CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory create(
      Provider<Context> appContextProvider,
      Provider<LogcatLoggingLevel> logcatLoggingLevelProvider,
      Provider<String> prefixTagProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider) {
    return new CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory(appContextProvider, logcatLoggingLevelProvider, prefixTagProvider, ioCoroutineContextProvider);
  }

  public static Logger provideCoreLogcatLogger(Context appContext,
      LogcatLoggingLevel logcatLoggingLevel, String prefixTag, CoroutineContext ioCoroutineContext) {
    return Preconditions.d(CoreComponent.MainModule.Companion.provideCoreLogcatLogger(appContext, logcatLoggingLevel, prefixTag, ioCoroutineContext));
  }
}
