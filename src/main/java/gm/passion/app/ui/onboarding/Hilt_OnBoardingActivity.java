/*
 * Connects Hilt to the onboarding activity. The constructor registers a listener that, on its
 * first call only, fetches the activity component and casts it to the injector type.
 * generatedComponent builds the component manager lazily, and ViewModel creation goes through
 * Hilt's activity factory.
 */
package gm.passion.app.ui.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import gm.passion.app.ui.base.BaseActivity;

public abstract class Hilt_OnBoardingActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * volatile so the unlocked null test in generatedComponent sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_OnBoardingActivity() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          OnBoardingActivity_GeneratedInjector injector = (OnBoardingActivity_GeneratedInjector) generatedComponent();
          // This activity gets no fields.
          injector.getClass();
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so two racing threads build only one manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory keeps the base default factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
