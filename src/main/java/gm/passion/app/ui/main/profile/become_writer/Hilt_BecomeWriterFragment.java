/*
 * Base for BecomeWriterFragment that attaches a Hilt fragment component. On attach,
 * initializeComponentContext wraps the host context once, and the injected flag lets only the
 * first attach request the component through generatedComponent, cast to
 * BecomeWriterFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out the wrapped
 * context, so callers and inflated views reach the component. The view-model factory is wrapped
 * for Hilt.
 */
package gm.passion.app.ui.main.profile.become_writer;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import gm.passion.app.ui.base.BaseFragment;


public abstract class Hilt_BecomeWriterFragment extends BaseFragment implements GeneratedComponentManager {

  /**
   * Created once and kept; onAttach(Activity) compares its activity with any later host.
   */
  public ContextWrapper componentContext;

  /**
   * Stays false until initialization, so a detached fragment reports a null context before then.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile for the double-checked creation in generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final void initializeComponentContext() {
    // Only the first call wraps, and later calls keep this wrapper even if the superclass context
    // changes.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When detached, this returns null like a plain fragment. The earlier wrapper is returned
    // instead only if the flag read at initialization is true.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check skips the lock after creation, and the locked recheck prevents two
    // managers.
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
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Whichever onAttach overload runs first does this work; the other finds injected already
    // true.
    if (!injected) {
      injected = true;
      BecomeWriterFragment_GeneratedInjector injector = (BecomeWriterFragment_GeneratedInjector) generatedComponent();
      BecomeWriterFragment fragment = (BecomeWriterFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails with the message if this instance was already wrapped for a different activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BecomeWriterFragment_GeneratedInjector injector = (BecomeWriterFragment_GeneratedInjector) generatedComponent();
      BecomeWriterFragment fragment = (BecomeWriterFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper that reaches this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory, delegating to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
