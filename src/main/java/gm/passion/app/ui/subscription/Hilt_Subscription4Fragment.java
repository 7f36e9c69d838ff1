/*
 * Provides a dialog base class that creates its Hilt fragment component on demand and wraps the
 * host context together with this fragment. A double-checked lock guards creation of the single
 * component manager, which generatedComponent and both attach overloads use. The wrapper and the
 * get-context flag are set together once and never replaced. Each onAttach overload runs a shared
 * once-only block through injected, and the Activity overload checks that a re-attach keeps the
 * same activity.
 */
package gm.passion.app.ui.subscription;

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

public abstract class Hilt_Subscription4Fragment extends BaseDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile, so the unlocked read in generatedComponent cannot observe a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean disableGetContextFix;
    public boolean injected = false;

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

    public final void initializeComponentContext() {
        // Guarded by null, so the wrapper built at the first attach is kept and later calls do
        // nothing.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null; with the fix flag false this returns
        // null, otherwise the previously built wrapper.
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            Subscription4Fragment_GeneratedInjector injector = ((Subscription4Fragment_GeneratedInjector) generatedComponent());
            Subscription4Fragment fragment = (Subscription4Fragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning over the wrapper lets views inflated by this fragment reach its component
        // through their context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A first attach passes since no wrapper exists; otherwise the wrapper's activity must be
        // the same object as the new activity, or IllegalStateException is thrown.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            Subscription4Fragment_GeneratedInjector injector = ((Subscription4Fragment_GeneratedInjector) generatedComponent());
            Subscription4Fragment fragment = (Subscription4Fragment) this;
            injector.getClass();
        }
    }
}
