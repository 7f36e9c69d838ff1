/*
 * Equips SearchListFragment, which builds on BaseFragment, with a Hilt component created on first
 * use, a wrapper around the host context, and a view-model factory resolved through Hilt. The
 * first onAttach call of either overload builds the wrapper and casts the component to
 * SearchListFragment_GeneratedInjector, and the injected flag keeps that to one run. getContext
 * and the layout inflater then expose the wrapper, and reattaching to a different activity fails a
 * state check.
 */
package gm.passion.app.ui.search.v1;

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

import gm.passion.app.ui.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SearchListFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Stays null until the first attach or the first getContext with a live host context, and is
     * never rebuilt afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the host context at the same moment as the wrapper; when true, getContext skips
     * its early null return.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the cast so that the second onAttach overload in the same attach does not repeat
     * it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer test avoids the lock once a manager exists; the inner test prevents a second
        // manager when two threads race.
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
        // The guard makes this a no-op after the first run, which is why onAttach(Activity) checks
        // that the stored wrapper still matches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports no context, matching the framework, unless the host disabled
        // this behaviour.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps super's default factory so that Hilt can create this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members to inject; the casts only verify the component and fragment types.
            SearchListFragment_GeneratedInjector injector = (SearchListFragment_GeneratedInjector) generatedComponent();
            SearchListFragment fragment = (SearchListFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context wrapped for this fragment rather than the
        // bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // When a wrapper already exists, its activity must be the attaching one, because a second
        // activity would otherwise reuse the first one's context and component.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        // Only the first overload to run reaches the cast; later calls find injected already set.
        if (!injected) {
            injected = true;
            SearchListFragment_GeneratedInjector injector = (SearchListFragment_GeneratedInjector) generatedComponent();
            SearchListFragment fragment = (SearchListFragment) this;
            injector.getClass();
        }
    }
}
