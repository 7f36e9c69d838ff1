/*
 * Supplies a java.util.concurrent ReentrantLock from
 * CoreComponent.MainModule.Companion.provideReentrantLock through Preconditions.d. The factory
 * needs no inputs, so it is a single instance held by InstanceHolder, which the JVM initializes
 * once on the first create() call. get() itself asks the module for a lock every time.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import Da.Factory;
import Da.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

public final class CoreComponent_MainModule_Companion_ProvideReentrantLockFactory implements Factory<ReentrantLock> {
  @Override
  public ReentrantLock get() {
    return provideReentrantLock();
  }

  public static CoreComponent_MainModule_Companion_ProvideReentrantLockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReentrantLock provideReentrantLock() {
    return Preconditions.d(CoreComponent.MainModule.Companion.provideReentrantLock());
  }

  private static final class InstanceHolder {
    private static final CoreComponent_MainModule_Companion_ProvideReentrantLockFactory INSTANCE = new CoreComponent_MainModule_Companion_ProvideReentrantLockFactory();
  }
}
