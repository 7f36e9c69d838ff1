/*
 * Abstract base on DialogFragment that connects the fragment to a Hilt FragmentComponentManager.
 * onAttach builds the wrapped context if it is missing and fetches the component on the first
 * attach only. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory then return
 * objects tied to that component. The cached wrapper, lazily locked manager and injected flag are
 * per-instance state shared by both onAttach overloads.
 */
package gm.passion.app.ui.v2.main.rewards.dialog;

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

public abstract class Hilt_RewardVideoAdDialogV2 extends DialogFragment implements GeneratedComponentManager {
    /**
     * Filled on the first initializeComponentContext call and reused from then on. Nothing here
     * resets it.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Volatile so that the unlocked null check in generatedComponent never sees a partly
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_RewardVideoAdDialogV2(){
      super();
    }

    @Override
    public final Context getContext() {
      // Null for a fragment not yet attached. If the fix is disabled, the cached wrapper is still
      // returned after detach.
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
      // Wrapping the inflater with this fragment means inflated views get the Hilt-aware context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      // The flag makes the lookup happen only once per instance, even though both onAttach paths
      // reach it.
      if (!injected) {
        injected = true;
        RewardVideoAdDialogV2_GeneratedInjector injector = (RewardVideoAdDialogV2_GeneratedInjector) generatedComponent();
        // This cast throws for any instance that is not a RewardVideoAdDialogV2, so concrete
        // dialogs must extend that class.
        RewardVideoAdDialogV2 dialog = (RewardVideoAdDialogV2) this;
      }
    }

    @Override
    public final Object generatedComponent() {
      if (componentManager == null) {
        // The lock is taken only while the manager is missing, and the second check inside
        // prevents a duplicate manager.
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
          }
        }
      }
      return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = componentContext;
      // Throws IllegalStateException if the dialog attaches to a different activity than its
      // cached wrapper belongs to.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
        injected = true;
        RewardVideoAdDialogV2_GeneratedInjector injector = (RewardVideoAdDialogV2_GeneratedInjector) generatedComponent();
        RewardVideoAdDialogV2 dialog = (RewardVideoAdDialogV2) this;
      }
    }
}
