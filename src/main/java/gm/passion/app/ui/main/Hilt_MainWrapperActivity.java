/*
 * Base for MainWrapperActivity that injects it from a Hilt activity component. When a context
 * first becomes available, the registered listener obtains the component lazily through
 * generatedComponent and calls injectMainWrapperActivity once, guarded by the injected flag. The
 * manager behind generatedComponent is built once under a lock. The default view-model factory is
 * wrapped for Hilt.
 */
package gm.passion.app.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import gm.passion.app.ui.base.BaseActivity;

public abstract class Hilt_MainWrapperActivity extends BaseActivity implements GeneratedComponentManager {

  /**
   * Volatile for the unlocked first read in generatedComponent.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MainWrapperActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Set before injecting, so a second context callback does nothing.
        if (!injected) {
          injected = true;
          MainWrapperActivity_GeneratedInjector injector = (MainWrapperActivity_GeneratedInjector) generatedComponent();
          MainWrapperActivity activity = (MainWrapperActivity) Hilt_MainWrapperActivity.this;
          // Hands this activity to the component, so injected members are available only after the
          // context is ready.
          injector.injectMainWrapperActivity(activity);
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The lock plus the recheck keep two threads from creating separate managers.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate of Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
