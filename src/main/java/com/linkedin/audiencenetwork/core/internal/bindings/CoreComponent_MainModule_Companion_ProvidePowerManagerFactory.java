/*
 * Supplies Android's PowerManager by passing the resolved app Context to
 * CoreComponent.MainModule.Companion.providePowerManager and returning its result through
 * Preconditions.d.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import Da.Factory;
import Da.Preconditions;

import android.content.Context;
import android.os.PowerManager;

import javax.inject.Provider;

public final class CoreComponent_MainModule_Companion_ProvidePowerManagerFactory implements Factory<PowerManager> {
  private final Provider<Context> appContextProvider;

  public CoreComponent_MainModule_Companion_ProvidePowerManagerFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PowerManager get() {
    // Resolves the Context on every call; this factory keeps no PowerManager of its own.
    return providePowerManager(appContextProvider.get());
  }

  public static CoreComponent_MainModule_Companion_ProvidePowerManagerFactory create(
      Provider<Context> appContextProvider) {
    return new CoreComponent_MainModule_Companion_ProvidePowerManagerFactory(appContextProvider);
  }

  /**
   * Being static, this lets a caller that already holds a Context get the manager without a
   * factory instance.
   */
  public static PowerManager providePowerManager(Context appContext) {
    return Preconditions.d(CoreComponent.MainModule.Companion.providePowerManager(appContext));
  }
}
