/*
 * Provides a dialog base class, over BaseDialogFragment, that lazily builds one Hilt fragment
 * component and one context wrapper bound to this fragment. The manager is created under
 * double-checked locking and read by generatedComponent and both attach overloads. The wrapper and
 * the get-context flag are captured together on first use and kept for the fragment's life. The
 * attach paths share a once-only block keyed on injected, and the Activity path rejects a
 * re-attach to a different activity.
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

public abstract class Hilt_NonPaidSubscriptionFragment extends BaseDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile pairs with componentManagerLock so the unlocked read at the top of
     * generatedComponent is safe to trust once non-null.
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
        // Only the first call builds the wrapper and reads the flag; later calls, including
        // re-attaches, keep both unchanged.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // For example, after detach the base context is null: with the flag false this returns
        // null, and with it true the old wrapper is returned.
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
            NonPaidSubscriptionFragment_GeneratedInjector injector = ((NonPaidSubscriptionFragment_GeneratedInjector) generatedComponent());
            NonPaidSubscriptionFragment fragment = (NonPaidSubscriptionFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A null wrapper means this is the first attach and passes. Otherwise the wrapper's
        // activity must be the same instance as the new one, or IllegalStateException is thrown.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            NonPaidSubscriptionFragment_GeneratedInjector injector = ((NonPaidSubscriptionFragment_GeneratedInjector) generatedComponent());
            NonPaidSubscriptionFragment fragment = (NonPaidSubscriptionFragment) this;
            injector.getClass();
        }
    }
}
