/*
 * Adds Dagger Hilt wiring to an invite-friend fragment built on BaseFragment. A lazily created
 * component manager, a context wrapper and an inflater wrapper route dependency lookups to this
 * fragment's component. ViewModels are created through a factory backed by the same component.
 * Unlike the other fragment bases, onAttach(Context) here is not final, so a subclass overriding
 * it must call super to keep the wrapper setup and the one-time component check.
 */
package gm.passion.app.ui.old_screens.invite;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import gm.passion.app.ui.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_InviteFriendFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  @Override
  public final Object generatedComponent() {
    // The volatile read keeps the common path lock-free, and the second null check inside the lock
    // ensures a single manager instance.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ContextWrapper componentContext;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Detached fragments report no context unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory is built on top of the fragment's default factory, which it keeps as a
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is captured once, from the context seen at first initialization.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      InviteFriendFragment_GeneratedInjector injector = (InviteFriendFragment_GeneratedInjector) generatedComponent();
      // Nothing to inject; only the component is checked.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Deprecated
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The state check must come before initializeComponentContext, because that call does nothing
    // once a wrapper exists, so a changed host would go unnoticed.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      InviteFriendFragment_GeneratedInjector injector = (InviteFriendFragment_GeneratedInjector) generatedComponent();
      // Nothing to inject; only the component is checked.
      injector.getClass();
    }
  }
}
