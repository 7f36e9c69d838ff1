/*
 * Hands out the Calendar from CoreComponent.MainModule.Companion.provideCalendar, passed through
 * Preconditions.d. The factory needs no dependencies, so one shared factory object, created lazily
 * by the InstanceHolder class, serves every create() call, while get() asks provideCalendar again
 * on each call.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import Da.Factory;
import Da.Preconditions;

import java.util.Calendar;

public final class CoreComponent_MainModule_Companion_ProvideCalendarFactory implements Factory<Calendar> {
  @Override
  public Calendar get() {
    return provideCalendar();
  }

  public static CoreComponent_MainModule_Companion_ProvideCalendarFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Calendar provideCalendar() {
    return Preconditions.d(CoreComponent.MainModule.Companion.provideCalendar());
  }

  private static final class InstanceHolder {
    private static final CoreComponent_MainModule_Companion_ProvideCalendarFactory INSTANCE = new CoreComponent_MainModule_Companion_ProvideCalendarFactory();
  }
}
