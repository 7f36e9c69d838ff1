/*
 * Gives an analytics fragment a dependency-injection component and a context wrapper around its
 * host. Attaching first wraps the host context once, then generatedComponent lazily creates one
 * FragmentComponentManager, and its component is cast to the injector interface. The injected flag
 * makes that cast run once, even if both onAttach overloads are called. getContext,
 * onGetLayoutInflater and the default ViewModel factory all reuse that wrapper or component
 * afterwards.
 */
package gm.passion.app.ui.v2.main.library;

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

public abstract class Hilt_LibraryV2Fragment extends AnalyticFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    /**
     * Volatile so that the double-checked locking in generatedComponent publishes the manager
     * safely.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The inner check means a thread that waited for the lock reuses the manager
                // another thread just made.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the flag still false before any attach, a null host context gives null rather than
        // a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed from the wrapped host context and never changed after this first call.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members; the cast only checks the component type.
            LibraryV2Fragment_GeneratedInjector injector = (LibraryV2Fragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto the wrapper gives inflated views the component-carrying context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Skipped on first attach since no wrapper exists yet; a different activity on a later
        // attach throws IllegalStateException.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members; the cast only checks the component type.
            LibraryV2Fragment_GeneratedInjector injector = (LibraryV2Fragment_GeneratedInjector) generatedComponent();
        }
    }
}
