/*
 * Provides a BaseDialogFragment subclass that holds a lazily created Hilt fragment component and a
 * context wrapper pointing back at this fragment. generatedComponent creates the manager once
 * under a lock. The first attach or a getContext call with a live base context creates the
 * wrapper, and it is reused afterwards. Both onAttach overloads share one block that runs at most
 * once through the injected flag, and the Activity overload first makes sure a repeat attach uses
 * the same activity.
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

public abstract class Hilt_Subscription21Fragment extends BaseDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile so the fast unlocked check sees a completely constructed manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second check inside the lock stops a caller that waited on the lock from replacing a
        // manager just created by another.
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
        // disableGetContextFix is only set when the wrapper is built, so it reads false until then
        // and a detached fragment returns null here.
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
            Subscription21Fragment_GeneratedInjector injector = ((Subscription21Fragment_GeneratedInjector) generatedComponent());
            Subscription21Fragment fragment = (Subscription21Fragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapping the base inflater's context plus this fragment, so
        // they can look up its component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Passes when no wrapper exists yet; a second attach to a different activity throws
        // IllegalStateException.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            Subscription21Fragment_GeneratedInjector injector = ((Subscription21Fragment_GeneratedInjector) generatedComponent());
            Subscription21Fragment fragment = (Subscription21Fragment) this;
            injector.getClass();
        }
    }
}
