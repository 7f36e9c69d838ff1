/*
 * Provides a Fragment base class that owns a lazily built Hilt fragment component and a context
 * wrapper tied to this fragment. generatedComponent and both attach callbacks share one component
 * manager, and the wrapper is built once and then reused. Both attach overloads run the same
 * once-only block, guarded by the injected flag, and the Activity overload first checks that a
 * re-attach targets the same activity. getContext, layout inflation and view model creation all go
 * through the wrapper or the Hilt factories.
 */
package gm.passion.app.ui.settings.main;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_ConfigMainFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile, so a reader outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked without the lock and again inside it, so two racing callers still create only
        // one manager.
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
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any wrapper exists disableGetContextFix is false, so a detached fragment gets
        // null and never builds a wrapper from a null base. With the flag true, the cached wrapper
        // is returned even after detach.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Set before the cast, so a later attach through either overload skips this block.
        if (!injected) {
            injected = true;
            ConfigMainFragment_GeneratedInjector injector = ((ConfigMainFragment_GeneratedInjector) generatedComponent());
            ConfigMainFragment fragment = (ConfigMainFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates over a wrapper of the inflater's own context, so views created here
        // can reach this fragment's component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // The first attach passes because componentContext is still null. A later attach whose
        // activity differs from the wrapper's throws IllegalStateException.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ConfigMainFragment_GeneratedInjector injector = ((ConfigMainFragment_GeneratedInjector) generatedComponent());
            ConfigMainFragment fragment = (ConfigMainFragment) this;
            injector.getClass();
        }
    }
}
