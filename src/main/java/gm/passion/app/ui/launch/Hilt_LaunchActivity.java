/*
 * Base for LaunchActivity that ties it to a Hilt activity component. The constructor registers a
 * listener; on the first context callback it builds the component through generatedComponent and
 * casts it to LaunchActivity_GeneratedInjector. The component manager is created once and reused.
 * The default view-model factory is wrapped for Hilt.
 */
package gm.passion.app.ui.launch;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import gm.passion.app.ui.base.BaseActivity;

public abstract class Hilt_LaunchActivity extends BaseActivity implements GeneratedComponentManager {

  /**
   * Volatile, so a thread that reads it without the lock sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_LaunchActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Repeated context callbacks skip this block, so the component is requested once per
        // instance.
        if (!injected) {
          injected = true;
          LaunchActivity_GeneratedInjector injector = (LaunchActivity_GeneratedInjector) generatedComponent();
          LaunchActivity activity = (LaunchActivity) Hilt_LaunchActivity.this;
          injector.getClass();
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the unlocked read avoids locking once the manager is set, and the
    // second check stops two threads from each building one.
    if (componentManager == null) {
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
    // Hilt's activity factory, with the superclass factory passed in as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
