/*
 * Sets up a bottom-sheet fragment for Hilt. It keeps a context wrapper tied to the fragment's
 * component, creates that component on first demand, and makes inflated views and the default
 * view-model factory go through Hilt. generatedComponent builds the FragmentComponentManager once,
 * under a lock. Either onAttach overload initializes the wrapper and then, only while injected is
 * false, fetches the component cast to ReadNowRecommendationBottomSheetFragment_GeneratedInjector,
 * so this happens once per instance.
 */
package gm.passion.app.ui.v2.promotion.read_now;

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

public abstract class Hilt_ReadNowRecommendationBottomSheetFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  /**
   * Read outside the lock and checked again inside it; volatile makes the finished manager visible
   * to other threads, so only one is created.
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
    // Returns null for a fragment without a base context unless the fix is disabled, in which case
    // the wrapper cached earlier is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Runs its body once per instance, so a later attach reuses the first wrapper and the flag
    // read at that time.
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
      ReadNowRecommendationBottomSheetFragment_GeneratedInjector injector = (ReadNowRecommendationBottomSheetFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // Cloning the inflater in the wrapped context lets inflated views reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedContext = componentContext;
    // A first attach passes because no wrapper exists yet; a later attach passes only if the
    // wrapper's activity is the same one, otherwise the check throws.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The component must be this fragment's injector.
      ReadNowRecommendationBottomSheetFragment_GeneratedInjector injector = (ReadNowRecommendationBottomSheetFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is handed to Hilt's fragment factory, which wraps it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
