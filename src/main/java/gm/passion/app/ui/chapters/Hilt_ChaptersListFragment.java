/*
 * Connects ChaptersListFragment, built on AnalyticFragment, to Hilt's fragment component. On
 * attach it wraps the host context once, creates the FragmentComponentManager lazily, and casts
 * its component to the fragment's injector; the injected flag keeps this to a single run.
 * getContext and onGetLayoutInflater then supply the wrapped context, and the view model factory
 * is routed through Hilt's defaults. Unlike the other members, onAttach(Context) is not final, so
 * a subclass can override it.
 */
package gm.passion.app.ui.chapters;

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

import gm.passion.app.ui.base.AnalyticFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ChaptersListFragment extends AnalyticFragment
    implements GeneratedComponentManager {
  /**
   * Created on the first initializeComponentContext call and then reused; getContext returns it
   * after attach.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so that the double-checked creation in generatedComponent publishes a fully
   * constructed manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped by the first onAttach overload to run, so the injection step never repeats for this
   * instance.
   */
  public boolean injected = false;

  /**
   * Lazily creates the component manager and returns its generated component.
   */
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
    // Example: detached and with the fix not disabled, this yields null; after attach it returns
    // the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * This overload is not final, so an override that skips the super call would also skip wrapping
   * the context and the injection step.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ChaptersListFragment_GeneratedInjector injector = (ChaptersListFragment_GeneratedInjector) generatedComponent();
      ChaptersListFragment fragment = (ChaptersListFragment) this;
      // The injector declares no members to inject.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapped context so that views inflated from it reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A cached wrapper from an earlier attach must resolve to this same activity, or the state
    // check fails with the given message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ChaptersListFragment_GeneratedInjector injector = (ChaptersListFragment_GeneratedInjector) generatedComponent();
      ChaptersListFragment fragment = (ChaptersListFragment) this;
      // The injector declares no members to inject.
      injector.getClass();
    }
  }
}
