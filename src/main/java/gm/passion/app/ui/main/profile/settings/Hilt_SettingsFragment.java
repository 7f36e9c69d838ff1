/*
 * Gives SettingsFragment its Hilt wiring. Attaching wraps the host context in a fragment-bound
 * ContextWrapper, fetches the fragment component a single time, and casts this to
 * SettingsFragment, which must therefore be the concrete subclass. The wrapper then backs
 * getContext and layout inflation, and view models are built through a Hilt-wrapped default
 * factory. The component manager is made lazily under a lock, and the wrapper, once set, is never
 * cleared.
 */
package gm.passion.app.ui.main.profile.settings;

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

import gm.passion.app.ui.base.AnalyticFragment;


public abstract class Hilt_SettingsFragment extends AnalyticFragment implements GeneratedComponentManager {
    /**
     * Created lazily on first use and kept for the fragment's life; a later attach checks that it
     * still points at the same activity.
     */
    public ContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Captured once, together with the wrapper; when true, getContext still returns the wrapper
     * after the fragment loses its host.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null, so with the fix on this yields null,
        // and with it disabled the earlier wrapper is returned.
        boolean noContext = super.getContext() == null && !this.disableGetContextFix;
        if (noContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check keeps a single manager per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first ensures the host context exists before the wrapper is built around
        // it.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector has no members, so only the component and fragment types are checked.
            SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses the wrapper, so inflated views resolve this fragment's context
        // instead of the host's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        boolean sameActivity = true;
        // No wrapper yet on the first attach, so the check passes; reattaching a retained fragment
        // to another activity trips checkState.
        if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
