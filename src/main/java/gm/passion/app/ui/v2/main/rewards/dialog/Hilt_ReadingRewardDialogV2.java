/*
 * Abstract base that extends DialogFragment directly and wires a Hilt FragmentComponentManager
 * into its context, inflater and view model factory. Attaching creates the wrapped context once
 * and looks up the fragment component a single time. Afterwards getContext returns the wrapper,
 * and the inflater and view model factory are derived from it. The wrapper, manager and injected
 * flag are per-instance state used by both onAttach overloads.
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

public abstract class Hilt_ReadingRewardDialogV2 extends DialogFragment implements GeneratedComponentManager {
    /**
     * Lazily built from super.getContext() and kept after that, so later calls return the same
     * wrapper.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Paired with componentManagerLock for double-checked creation, and volatile so the published
     * reference is seen fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_ReadingRewardDialogV2(){
      super();
    }

    @Override
    public final Context getContext() {
      // Returns null before attach, since disableGetContextFix starts false. With the fix
      // disabled, the old wrapper is returned after detach.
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
      // The cloned inflater carries a wrapper around this fragment, so views inflated for the
      // dialog resolve through its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      // Keeps the component lookup to a single run when both onAttach overloads are called for the
      // same attach.
      if (!injected) {
        injected = true;
        ReadingRewardDialogV2_GeneratedInjector injector = (ReadingRewardDialogV2_GeneratedInjector) generatedComponent();
        ReadingRewardDialogV2 dialog = (ReadingRewardDialogV2) this;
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
      // The manager builds the component; this method only makes sure one manager exists per
      // fragment.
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
      // IllegalStateException is raised if the wrapper already points at another activity. The
      // first attach passes because no wrapper exists yet.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
        injected = true;
        ReadingRewardDialogV2_GeneratedInjector injector = (ReadingRewardDialogV2_GeneratedInjector) generatedComponent();
        ReadingRewardDialogV2 dialog = (ReadingRewardDialogV2) this;
      }
    }
}
