/*
 * Gives a dialog its own Hilt component and routes its context, inflater and view-model factory
 * through it. The first call to generatedComponent() creates the component manager behind a lock.
 * onAttach wraps the host context once and casts the component to the dialog's injector exactly
 * once. getContext() and onGetLayoutInflater() return the wrapped context rather than the plain
 * one.
 */
package gm.passion.app.ui.dialogs.welcome;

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

public abstract class Hilt_WelcomeOfferDialogV2 extends BaseDialogFragment implements GeneratedComponentManager {
  /**
   * Cached wrapper that getContext() returns; it is built only while componentContext is null, so
   * later attaches keep the first one.
   */
  public ContextWrapper componentContext;

  /**
   * False by default, so before attach getContext() reports null instead of building a wrapper
   * over a missing context.
   */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking with the volatile field avoids taking the lock on every call after
    // the manager exists.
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
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed through to Hilt, which combines it with the component to
    // create view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector has no members; only the component and this dialog's type are checked.
      WelcomeOfferDialogV2_GeneratedInjector injector = (WelcomeOfferDialogV2_GeneratedInjector) generatedComponent();
      WelcomeOfferDialogV2 dialog = (WelcomeOfferDialogV2) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedFragmentState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedFragmentState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Guards against reattaching to another activity while an older wrapper is still cached.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      WelcomeOfferDialogV2_GeneratedInjector injector = (WelcomeOfferDialogV2_GeneratedInjector) generatedComponent();
      WelcomeOfferDialogV2 dialog = (WelcomeOfferDialogV2) this;
      injector.getClass();
    }
  }
}
