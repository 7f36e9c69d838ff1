/*
 * Supplies the SDK version String from CoreComponent.MainModule.Companion.provideLanSdkVersion via
 * Preconditions.d. With no inputs, create() returns one holder-held factory built on first use,
 * while get() calls the module each time.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import Da.Factory;
import Da.Preconditions;

public final class CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory implements Factory<String> {
  @Override
  public String get() {
    return provideLanSdkVersion();
  }

  public static CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideLanSdkVersion() {
    return Preconditions.d(CoreComponent.MainModule.Companion.provideLanSdkVersion());
  }

  private static final class InstanceHolder {
    private static final CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory INSTANCE = new CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory();
  }
}
