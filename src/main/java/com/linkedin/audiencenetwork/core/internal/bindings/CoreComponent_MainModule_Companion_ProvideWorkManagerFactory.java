/*
 * Supplies the androidx WorkManager: get() resolves the app Context, a Logger and a
 * LogcatLoggingLevel and passes them to CoreComponent.MainModule.Companion.provideWorkManager.
 * Unlike the Calendar, Mutex and other module-backed factories, this one returns the result as is,
 * without passing it through Preconditions.d.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import Da.Factory;

import android.content.Context;

import androidx.work.WorkManager;

import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel;
import com.linkedin.audiencenetwork.core.logging.Logger;

import javax.inject.Provider;

public final class CoreComponent_MainModule_Companion_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The same LogcatLoggingLevel type also feeds the Logcat logger factory; here it is handed to
   * provideWorkManager alongside the Logger.
   */
  private final Provider<LogcatLoggingLevel> logcatLoggingLevelProvider;

  public CoreComponent_MainModule_Companion_ProvideWorkManagerFactory(
      Provider<Context> appContextProvider, Provider<Logger> loggerProvider,
      Provider<LogcatLoggingLevel> logcatLoggingLevelProvider) {
    this.appContextProvider = appContextProvider;
    this.loggerProvider = loggerProvider;
    this.logcatLoggingLevelProvider = logcatLoggingLevelProvider;
  }

  @Override
  public WorkManager get() {
    // The providers are resolved in argument order on each call, and the factory never stores the
    // WorkManager it returns.
    return provideWorkManager(appContextProvider.get(), loggerProvider.get(), logcatLoggingLevelProvider.get());
  }

  public static CoreComponent_MainModule_Companion_ProvideWorkManagerFactory create(
      Provider<Context> appContextProvider, Provider<Logger> loggerProvider,
      Provider<LogcatLoggingLevel> logcatLoggingLevelProvider) {
    return new CoreComponent_MainModule_Companion_ProvideWorkManagerFactory(appContextProvider, loggerProvider, logcatLoggingLevelProvider);
  }

  public static WorkManager provideWorkManager(Context appContext, Logger logger,
      LogcatLoggingLevel logcatLoggingLevel) {
    return CoreComponent.MainModule.Companion.provideWorkManager(appContext, logger, logcatLoggingLevel);
  }
}
