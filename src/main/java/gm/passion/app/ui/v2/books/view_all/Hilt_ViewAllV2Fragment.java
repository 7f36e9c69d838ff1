/*
 * Base for a fragment that draws its dependencies from a Hilt fragment component. On attach it
 * wraps the host context in a component-aware wrapper, and getContext, the layout inflater and the
 * default ViewModel factory all go through that wrapper or component. The component manager is
 * created lazily and only once, the wrapper is built on the first attach and kept afterwards, and
 * the injected flag stops the one-time attach step from repeating.
 */
package gm.passion.app.ui.v2.books.view_all;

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

public abstract class Hilt_ViewAllV2Fragment extends AnalyticFragment implements GeneratedComponentManager {
    /**
     * Set from the Hilt flag when the wrapper is first built; while it is false, getContext
     * returns null once the framework context is gone.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets this outer check skip the lock once a
        // manager exists, and the inner check stops two threads that both saw null from creating
        // two managers.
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
        // Before the first attach the flag is still false, so a fragment with no framework context
        // yields null here rather than a wrapper.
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
     * Only the first call builds the wrapper and reads the flag, so both stay tied to the context
     * present at that moment.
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
            ViewAllV2Fragment_GeneratedInjector injector = (ViewAllV2Fragment_GeneratedInjector) generatedComponent();
            ViewAllV2Fragment fragment = (ViewAllV2Fragment) this;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper already built for one activity must belong to that same activity on any later
        // attach, or this check throws with the message shown.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            ViewAllV2Fragment_GeneratedInjector injector = (ViewAllV2Fragment_GeneratedInjector) generatedComponent();
            ViewAllV2Fragment fragment = (ViewAllV2Fragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned around the component wrapper so that views inflated by this
        // fragment see the fragment's Hilt context.
        var baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
