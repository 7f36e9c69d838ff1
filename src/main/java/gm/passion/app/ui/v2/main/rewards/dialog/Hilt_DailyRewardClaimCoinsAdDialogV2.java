/*
 * Abstract dialog base on BaseDialogFragment that plugs a Hilt FragmentComponentManager into the
 * fragment lifecycle. On attach it wraps the host context once, marks itself injected and fetches
 * the fragment component. Later calls to getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory build on that component. The fields form per-instance state
 * that both onAttach overloads read and set.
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

public abstract class Hilt_DailyRewardClaimCoinsAdDialogV2 extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Set once, on the first initializeComponentContext call while it is null, and not reset
     * anywhere here.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * The volatile read pairs with the lock in generatedComponent so that no thread sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_DailyRewardClaimCoinsAdDialogV2(){
      super();
    }

    @Override
    public final Context getContext() {
      // A fragment that has not yet attached gets null here, because disableGetContextFix is only
      // read during initialization and starts false.
      if (super.getContext() == null && !disableGetContextFix) {
        return null;
      }
      initializeComponentContext();
      return componentContext;
    }

    public final void initializeComponentContext() {
      if (componentContext == null) {
        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        // The flag is taken from the raw host context, at the same moment the wrapper is created.
        disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views receive a context that wraps the inflater together with this fragment, so
      // they can reach its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      if (!injected) {
        injected = true;
        // The cast succeeds only for an object that is in fact a DailyRewardClaimCoinsAdDialogV2,
        // so every concrete instance must be that subclass.
        DailyRewardClaimCoinsAdDialogV2_GeneratedInjector injector = (DailyRewardClaimCoinsAdDialogV2_GeneratedInjector) generatedComponent();
        DailyRewardClaimCoinsAdDialogV2 dialog = (DailyRewardClaimCoinsAdDialogV2) this;
      }
    }

    @Override
    public final Object generatedComponent() {
      // Double-checked locking: the unlocked test skips the lock once the manager exists, and the
      // second test stops two racing threads from each creating one.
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
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = componentContext;
      // Reattaching to another activity fails with IllegalStateException. The same activity, or a
      // first attach with no wrapper yet, passes.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
        injected = true;
        DailyRewardClaimCoinsAdDialogV2_GeneratedInjector injector = (DailyRewardClaimCoinsAdDialogV2_GeneratedInjector) generatedComponent();
        DailyRewardClaimCoinsAdDialogV2 dialog = (DailyRewardClaimCoinsAdDialogV2) this;
      }
    }
}
