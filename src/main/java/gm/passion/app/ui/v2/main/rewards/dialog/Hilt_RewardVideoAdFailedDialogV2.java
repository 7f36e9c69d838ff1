/*
 * Abstract base on DialogFragment that lets Hilt supply the fragment's context, inflater and view
 * model factory through a FragmentComponentManager. When attaching, it creates the context wrapper
 * once and then performs the single component lookup. The manager is built lazily with
 * double-checked locking. The wrapper, manager and injected flag are per-instance state that both
 * onAttach overloads share.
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

public abstract class Hilt_RewardVideoAdFailedDialogV2 extends DialogFragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context, made once by initializeComponentContext and reused after
     * that.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Read without the lock first, so it is volatile to publish the finished manager safely across
     * threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_RewardVideoAdFailedDialogV2(){
      super();
    }

    @Override
    public final Context getContext() {
      // A detached fragment returns null while the fix is active. If the fix is disabled, the
      // cached wrapper is handed out instead.
      if (super.getContext() == null && !disableGetContextFix) {
        return null;
      }
      initializeComponentContext();
      return componentContext;
    }

    public final void initializeComponentContext() {
      if (componentContext == null) {
        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        // Read from the unwrapped context at the same time the wrapper is made, so the flag is
        // fixed from then on.
        disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater under a component-aware wrapper so that views inflated in this dialog
      // use it.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      // Stops the lookup from running twice when both onAttach overloads fire.
      if (!injected) {
        injected = true;
        RewardVideoAdFailedDialogV2_GeneratedInjector injector = (RewardVideoAdFailedDialogV2_GeneratedInjector) generatedComponent();
        RewardVideoAdFailedDialogV2 dialog = (RewardVideoAdFailedDialogV2) this;
      }
    }

    @Override
    public final Object generatedComponent() {
      if (componentManager == null) {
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
      // Wraps the default factory so view models requested by this fragment are created through
      // Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = componentContext;
      // IllegalStateException follows if the fragment reattaches to a different activity. The
      // first attach, with no wrapper yet, always passes.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
        injected = true;
        RewardVideoAdFailedDialogV2_GeneratedInjector injector = (RewardVideoAdFailedDialogV2_GeneratedInjector) generatedComponent();
        RewardVideoAdFailedDialogV2 dialog = (RewardVideoAdFailedDialogV2) this;
      }
    }
}
