/*
 * Supplies the String that CoreComponent.MainModule.Companion.provideClientApplicationId derives
 * from the app Context, passed through Preconditions.d before it is returned.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import Da.Factory;
import Da.Preconditions;

import android.content.Context;

import javax.inject.Provider;

public final class CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory implements Factory<String> {
  private final Provider<Context> appContextProvider;

  public CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched from its provider on each call and the derivation runs again; nothing
    // is cached in this factory.
    return provideClientApplicationId(appContextProvider.get());
  }

  public static CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory create(
      Provider<Context> appContextProvider) {
    return new CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory(appContextProvider);
  }

  /**
   * Being static, this lets a caller that already holds a Context get the same String without a
   * factory instance.
   */
  public static String provideClientApplicationId(Context appContext) {
    return Preconditions.d(CoreComponent.MainModule.Companion.provideClientApplicationId(appContext));
  }
}
