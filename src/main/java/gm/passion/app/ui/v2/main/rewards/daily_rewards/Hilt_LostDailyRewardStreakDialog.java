/*
 * Connects LostDailyRewardStreakDialog, a DialogFragment, to a lazily created fragment component.
 * Attach wraps the host context once and caches it for getContext and for inflated views. A flag
 * ensures the injection step happens only once, even across repeated attaches. The view-model
 * factory goes through the component. The Activity overload of onAttach also checks that any
 * earlier wrapper belongs to the same activity.
 */
package gm.passion.app.ui.v2.main.rewards.daily_rewards;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class that provides the component context and injection for
 * {@link LostDailyRewardStreakDialog}.
 */
public abstract class Hilt_LostDailyRewardStreakDialog extends DialogFragment implements GeneratedComponentManager {
  /**
   * Captured from the host context when the wrapper is first built. When true, getContext keeps
   * the wrapper after detach instead of returning null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so the double-checked creation in generatedComponent publishes the manager safely.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  public boolean injected = false;

  /**
   * Gets the component managed by this handler.
   *
   * @return the component managed by this handler
   */
  @Override
  public final Object generatedComponent() {
    // Fast path: once the manager exists, the lock is never taken again.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    // Only runs while no wrapper exists; the first host context wins for the life of the instance.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach with the flag false, super returns null and this returns null too.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base DialogFragment factory is handed over and wrapped by the returned factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // True after the first attach, so later attaches skip the cast and the injection step.
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and the subclass type.
      LostDailyRewardStreakDialog_GeneratedInjector injector = (LostDailyRewardStreakDialog_GeneratedInjector) generatedComponent();
      LostDailyRewardStreakDialog dialog = (LostDailyRewardStreakDialog) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the wrapped context into every view inflated for this dialog.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A second attach to another activity fails here with IllegalStateException before the wrapper
    // is reused.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and the subclass type.
      LostDailyRewardStreakDialog_GeneratedInjector injector = (LostDailyRewardStreakDialog_GeneratedInjector) generatedComponent();
      LostDailyRewardStreakDialog dialog = (LostDailyRewardStreakDialog) this;
      injector.getClass();
    }
  }
}
