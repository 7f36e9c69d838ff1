/*
 * Adds a Hilt component and a component-aware context to a fragment built on AnalyticFragment. The
 * first attach wraps the host context in componentContext. The first attach also casts the lazily
 * created component to SocialRewardFragment_GeneratedInjector, with injected keeping that to one
 * cast. getContext, the view-model factory and the layout inflater return wrapped versions, so
 * objects made through them can reach this fragment's component. None of the wrapper,
 * disableGetContextFix or injected is reset by this class.
 */
package gm.passion.app.ui.v2.main.rewards.social_rewards;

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

import gm.passion.app.ui.base.AnalyticFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SocialRewardFragment extends AnalyticFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked read in generatedComponent never sees a half-built
     * manager; assignment happens only inside the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ContextWrapper componentContext;

    /**
     * Taken from the host context on the first wrapper build; when false, getContext yields null
     * after the host context is gone.
     */
    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lock only on the first call; the second null check inside the lock prevents a racing
        // thread from creating a second manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returns the wrapped context, or null while detached unless the get-context fix is disabled.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null  && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited default factory to Hilt, which wraps it so view models bound in the
        // component receive their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs once; a later attach reuses the wrapper and flag from the first one.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag keeps the cast to one per instance, even if both attach overloads run during
        // one attach.
        if (!injected) {
            injected = true;
            // The injector declares no members, so only its presence is checked.
            ((SocialRewardFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a wrapper bound to this fragment, letting them reach its
        // component rather than only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Throws IllegalStateException when an earlier wrapper's activity is not the one now
        // attaching, as happens if the instance is reattached after its activity is recreated.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector declares no members, so only its presence is checked.
            ((SocialRewardFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
