/*
 * Abstract dialog-fragment base that connects the fragment to Hilt. A lazily built
 * FragmentComponentManager supplies the component. Both onAttach overloads create a context
 * wrapper and then call inject, which does its work only once. getContext, the layout inflater and
 * the default ViewModel factory are all routed through Hilt's wrappers.
 */
package gm.passion.app.ui.subscription.sub1_1;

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

public abstract class Hilt_Subscription11Fragment extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked lock in generatedComponent sees a fully built manager
     * from any thread; it stays null until the first call.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stays false until initializeComponentContext runs, so before the first setup a null base
     * context always makes getContext return null.
     */
    public boolean disableGetContextFix;
    public ContextWrapper componentContext;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check inside the lock stops two racing threads from each
                // building their own manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment has no context unless the fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext$31();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext$31() {
        // The wrapper is built once and then kept, so later attaches and getContext calls reuse
        // it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$31();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater means views inflated by this fragment get a context that resolves
        // through the fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the activity the existing wrapper was built around; a
        // different activity fails here instead of reusing a stale wrapper.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$31();
        inject();
    }

    private void inject() {
        // Both onAttach overloads call inject, and this flag limits it to one run per instance.
        if (!injected) {
            injected = true;
            Subscription11Fragment_GeneratedInjector injector = (Subscription11Fragment_GeneratedInjector) generatedComponent();
            Subscription11Fragment fragment = (Subscription11Fragment) this;
            injector.getClass();
        }
    }
}
