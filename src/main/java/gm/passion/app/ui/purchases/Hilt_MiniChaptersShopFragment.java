/*
 * Connects Hilt to a bottom-sheet dialog fragment. generatedComponent lazily builds one
 * FragmentComponentManager under double-checked locking. Each onAttach overload builds the wrapped
 * component context and then, once per instance, fetches the component as the injector type.
 * getContext returns that wrapper only after attach unless the flag says otherwise, the inflater
 * is cloned onto a wrapper, and ViewModels come from Hilt's fragment factory. A retained instance
 * reattached to another activity fails the state check in onAttach(Activity).
 */
package gm.passion.app.ui.purchases;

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

import gm.passion.app.ui.base.BaseBottomSheetDialogFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MiniChaptersShopFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Built from super.getContext() on first use after attach and never reset.
   */
  public ContextWrapper componentContext;

  /**
   * volatile so a thread skipping the lock still sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean disableGetContextFix;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second null test under the lock stops two threads that both saw null from each building
        // a manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Not attached yet: report no context unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Reads the flag from the same base context at the moment the wrapper is first built.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Must follow super.onAttach, since the wrapper is built from the context that call sets.
    initializeComponentContext();
    if (!injected) {
      // Set before fetching so the second onAttach overload does not inject again.
      injected = true;
      MiniChaptersShopFragment_GeneratedInjector injector = (MiniChaptersShopFragment_GeneratedInjector) generatedComponent();
      MiniChaptersShopFragment fragment = (MiniChaptersShopFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      MiniChaptersShopFragment_GeneratedInjector injector = (MiniChaptersShopFragment_GeneratedInjector) generatedComponent();
      MiniChaptersShopFragment fragment = (MiniChaptersShopFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get the wrapped context and so can reach this fragment's
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base default factory is passed in as the fallback delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
