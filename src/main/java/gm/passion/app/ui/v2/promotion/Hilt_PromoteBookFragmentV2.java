/*
 * Prepares a bottom-sheet fragment for Hilt injection by wrapping its context, so that lookups
 * reach the fragment's component. It builds that component lazily and routes layout inflation and
 * the default view-model factory through Hilt. generatedComponent creates the
 * FragmentComponentManager once, under a lock. Both onAttach overloads set up the wrapped context
 * and fetch the component cast to PromoteBookFragmentV2_GeneratedInjector, and the injected flag
 * limits this to once per instance.
 */
package gm.passion.app.ui.v2.promotion;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import gm.passion.app.ui.base.BaseBottomSheetDialogFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PromoteBookFragmentV2 extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  /**
   * Being volatile, and paired with the lock below, gives double-checked creation, so concurrent
   * first calls build only one manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public boolean disableGetContextFix;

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
  public final Context getContext() {
    // When the flag is set, a fragment whose base context is null still gets the wrapper cached
    // from its last attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Wraps only once, and the flag is read from the same base context, so both reflect the first
    // time this runs.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The component must be this fragment's injector.
      PromoteBookFragmentV2_GeneratedInjector injector = (PromoteBookFragmentV2_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // Views inflated for this fragment get a context that can reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedContext = componentContext;
    // Re-attaching is allowed only to the activity the cached wrapper was built on; a different
    // activity fails here, because the wrapper would still point at the old one.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The component must be this fragment's injector.
      PromoteBookFragmentV2_GeneratedInjector injector = (PromoteBookFragmentV2_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is built around the base factory passed in here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
