/*
 * Abstract dialog base on BaseDialogFragment that routes the fragment's context, layout inflater
 * and view model factory through a Hilt FragmentComponentManager. Attaching builds the wrapped
 * context once and looks up the fragment component. After that, getContext, onGetLayoutInflater
 * and getDefaultViewModelProviderFactory hand out objects backed by that component. The context
 * wrapper, the lazily built manager and the injected flag are per-instance state shared by both
 * onAttach overloads.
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

public abstract class Hilt_AdsBannerWithTimerDialog extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Built lazily by initializeComponentContext and never cleared here, so it stays tied to the
     * first host it was made for.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Volatile so that the double-checked lock in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_AdsBannerWithTimerDialog(){
      super();
    }

    @Override
    public final Context getContext() {
      // Before the first attach, disableGetContextFix is still false, so a detached fragment
      // yields null. Once the fix is reported disabled, the cached wrapper is returned even after
      // super.getContext() goes null.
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
      // Cloning the inflater with a component-aware wrapper means views inflated for this dialog
      // see the Hilt context rather than the raw host.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      // The flag keeps the component lookup to a single run even when both onAttach overloads fire
      // for one attach.
      if (!injected) {
        injected = true;
        AdsBannerWithTimerDialog_GeneratedInjector injector = (AdsBannerWithTimerDialog_GeneratedInjector) generatedComponent();
        AdsBannerWithTimerDialog dialog = (AdsBannerWithTimerDialog) this;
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
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = componentContext;
      // Throws IllegalStateException if the cached wrapper belongs to a different activity than
      // the one now attaching. On the first attach the wrapper is null, so the check passes.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
        injected = true;
        AdsBannerWithTimerDialog_GeneratedInjector injector = (AdsBannerWithTimerDialog_GeneratedInjector) generatedComponent();
        AdsBannerWithTimerDialog dialog = (AdsBannerWithTimerDialog) this;
      }
    }
}
