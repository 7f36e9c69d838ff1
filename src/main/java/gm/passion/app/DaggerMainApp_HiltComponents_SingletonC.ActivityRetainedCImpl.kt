/*
 * Sits between the singleton component and each activity's component. It hands out
 * ActivityCBuilder instances built over itself and the singleton component, and it exposes one
 * lazily created, cached ActivityRetainedLifecycle.
 */
package gm.passion.app

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck

import javax.inject.Provider

class `DaggerMainApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(
  @JvmField val singletonCImpl: `DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl`
) : ActivityRetainedComponent,
    ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
  @JvmField val activityRetainedCImpl: `DaggerMainApp_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

  /**
   * DoubleCheck.provider runs the wrapped SwitchingProvider at most once and caches the result, so
   * every lifecycle request on this component gets the same object.
   */
  @JvmField val provideActivityRetainedLifecycleProvider: Provider<Any> =
      DoubleCheck.provider(DaggerMainApp_HiltComponents_SingletonC.ServiceCImpl.SwitchingProvider(
          singletonCImpl, this, 0, 1))

  /**
   * A new builder on each call, but every builder shares this component and its singleton parent.
   */
  override fun activityComponentBuilder(): ActivityComponentBuilder =
      `DaggerMainApp_HiltComponents_SingletonC$ActivityCBuilder`(singletonCImpl, activityRetainedCImpl)

  /**
   * The cast expects the provider to yield an ActivityRetainedLifecycle; any other type throws
   * ClassCastException here.
   */
  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
      provideActivityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle
}
