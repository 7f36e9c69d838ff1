/*
 * Hilt base for the lock-overlay tooltip dialog, supplying a component-aware context, inflater and
 * view-model factory and injecting once per instance. Each onAttach overload builds the context
 * wrapper, then obtains the component lazily from generatedComponent and casts it to the dialog's
 * injector type. The wrapper, the manager and the injected flag are shared state, so their order
 * matters: the wrapper must exist before the component is requested.
 */
package gm.passion.app.ui.read.onboarding.lock_overlay;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import gm.passion.app.ui.base.BaseDialogFragment;


public abstract class Hilt_TooltipLockOverlayDialog extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Volatile so that a manager published inside the lock is seen fully built by the unlocked
     * first check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection: whichever onAttach overload runs first injects, the other finds this true.
     */
    public boolean injected = false;
    public boolean disableGetContextFix;
    public ContextWrapper componentContext;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // First check skips the lock once the manager exists; the second, inside it, keeps a
        // racing thread from replacing it.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A detached dialog reports null here instead of its old wrapper, unless the fix has been
        // switched off by the flag captured in initializeComponentContext$25.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$25();
        return this.componentContext;
    }

    public final void initializeComponentContext$25() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context as the wrapper, and only on the first call.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$25();
        if (!this.injected) {
            this.injected = true;
            TooltipLockOverlayDialog_GeneratedInjector injector = (TooltipLockOverlayDialog_GeneratedInjector) generatedComponent();
            TooltipLockOverlayDialog dialog = (TooltipLockOverlayDialog) this;
            // The injector declares no members, so only its presence is checked
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the component wrapper, so inflated views can look up this
        // dialog's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with IllegalStateException if an earlier wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$25();
        if (!this.injected) {
            this.injected = true;
            TooltipLockOverlayDialog_GeneratedInjector injector = (TooltipLockOverlayDialog_GeneratedInjector) generatedComponent();
            TooltipLockOverlayDialog dialog = (TooltipLockOverlayDialog) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from the wrapping factory; anything else falls back to the base
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
