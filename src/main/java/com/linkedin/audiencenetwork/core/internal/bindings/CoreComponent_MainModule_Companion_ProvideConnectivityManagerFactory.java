/*
 * Supplies Android's ConnectivityManager by resolving the app Context and handing it to
 * CoreComponent.MainModule.Companion.provideConnectivityManager. The result goes through
 * Preconditions.d before it is returned.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import Da.Factory;
import Da.Preconditions;

import android.content.Context;
import android.net.ConnectivityManager;

import javax.inject.Provider;

public final class CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Context> appContextProvider;

  public CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // Each get() re-resolves the Context and asks the module again. Whether the manager is shared
    // depends on what the module returns, not on this factory.
    return provideConnectivityManager(appContextProvider.get());
  }

  public static CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory create(
      Provider<Context> appContextProvider) {
    return new CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory(appContextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(Context appContext) {
    return Preconditions.d(CoreComponent.MainModule.Companion.provideConnectivityManager(appContext));
  }
}
