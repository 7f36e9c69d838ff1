/*
 * Hilt base for a library fragment: it builds one fragment component lazily, wraps the host
 * context in a component-aware wrapper on first attach, and routes getContext, the layout inflater
 * and the default ViewModel factory through them. The wrapper and the flag read with it are fixed
 * at that first attach, and the injected flag keeps the attach step to one run per instance.
 * Reattaching to another activity fails a state check.
 */
package gm.passion.app.ui.v2.books.view_all.library;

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

public abstract class Hilt_ViewAllLibraryV2Fragment extends AnalyticFragment implements GeneratedComponentManager {
    /**
     * Read from the Hilt flag alongside the wrapper; false means getContext gives null whenever
     * the framework has no context.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field makes the unlocked check safe to read; the second check inside the
        // lock ensures only one manager is ever assigned even if two threads race past the first.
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
        // Before any attach the flag is still false, so a missing framework context yields null
        // instead of a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    public ContextWrapper componentContext;

    /**
     * Later calls are no-ops once a wrapper exists, so the wrapper keeps the context from the
     * first attach.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            var context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            ViewAllLibraryV2Fragment_GeneratedInjector injector = (ViewAllLibraryV2Fragment_GeneratedInjector) generatedComponent();
            ViewAllLibraryV2Fragment fragment = (ViewAllLibraryV2Fragment) this;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must resolve to the activity now attaching; a different one throws
        // the exception with the message shown.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            ViewAllLibraryV2Fragment_GeneratedInjector injector = (ViewAllLibraryV2Fragment_GeneratedInjector) generatedComponent();
            ViewAllLibraryV2Fragment fragment = (ViewAllLibraryV2Fragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Cloning the inflater with the component wrapper gives views inflated here access to the
        // fragment's Hilt context.
        var baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
