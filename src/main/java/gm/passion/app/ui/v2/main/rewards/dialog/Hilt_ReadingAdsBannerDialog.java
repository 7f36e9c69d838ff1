/*
 * Abstract dialog base on BaseDialogFragment that hands the fragment's context, inflater and view
 * model factory over to a Hilt FragmentComponentManager. Each onAttach overload creates the
 * context wrapper if it is missing, then fetches the component only on the first attach. The
 * manager itself is created lazily under a lock. The cached wrapper, manager and injected flag are
 * per-instance state shared across these calls.
 */
package gm.passion.app.ui.v2.main.rewards.dialog;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import gm.passion.app.ui.base.BaseDialogFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ReadingAdsBannerDialog extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Null until initializeComponentContext first runs. Once set, it is reused for the life of the
     * instance.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Volatile because generatedComponent reads it outside the lock before deciding whether to
     * lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_ReadingAdsBannerDialog(){
      super();
    }

    @Override
    public final Context getContext() {
      // Returns null for a detached fragment unless the fix was reported disabled when the wrapper
      // was made, in which case the cached wrapper comes back.
      if (super.getContext() == null && !disableGetContextFix) {
        return null;
      }
      initializeComponentContext();
      return componentContext;
    }

    public final void initializeComponentContext() {
      if (componentContext == null) {
        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call wraps a fresh inflater, so views inflated in this dialog use the component-aware
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      // Guards the lookup so it runs once, even though both onAttach overloads reach this block.
      if (!injected) {
        injected = true;
        ReadingAdsBannerDialog_GeneratedInjector injector = (ReadingAdsBannerDialog_GeneratedInjector) generatedComponent();
        ReadingAdsBannerDialog dialog = (ReadingAdsBannerDialog) this;
      }
    }

    @Override
    public final Object generatedComponent() {
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            // Created only after the second null check inside the lock, so concurrent first calls
            // still share one manager.
            componentManager = new FragmentComponentManager(this);
          }
        }
      }
      return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so that view models for this fragment can be built through Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = componentContext;
      // Throws IllegalStateException when the fragment attaches to a second, different activity.
      // The first attach passes because the wrapper is still null.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
        injected = true;
        ReadingAdsBannerDialog_GeneratedInjector injector = (ReadingAdsBannerDialog_GeneratedInjector) generatedComponent();
        ReadingAdsBannerDialog dialog = (ReadingAdsBannerDialog) this;
      }
    }
}
