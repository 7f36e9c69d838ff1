/*
 * Connects a BaseFragment subclass, TagBooksListFragment3, to Hilt. The first attach creates a
 * context wrapper tied to a lazily built FragmentComponentManager, and later getContext calls
 * reuse that wrapper. The component is cast to TagBooksListFragment3_GeneratedInjector once per
 * instance. The layout inflater and default view-model factory are replaced with versions that
 * route through the component, and both attach overloads are final.
 */
package gm.passion.app.ui.old_screens.tags;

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

public abstract class Hilt_TagBooksListFragment3 extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Captured once, at first wrapper creation; it decides whether getContext may return a cached
     * wrapper after the base context is gone.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The manager is built at most once; the synchronized re-check covers two threads that
        // both saw null.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext$78() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // For example, calling getContext before any attach returns null, because the flag still
        // holds its default false.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$78();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory, androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Placed after super.onAttach so the base context exists when the wrapper is first
        // created.
        initializeComponentContext$78();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; only the casts and the null check remain.
            TagBooksListFragment3_GeneratedInjector injector = (TagBooksListFragment3_GeneratedInjector) generatedComponent();
            // Throws ClassCastException if the instance is not a TagBooksListFragment3.
            TagBooksListFragment3 fragment = (TagBooksListFragment3) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Gives inflated views the component-aware wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Any earlier wrapper must belong to this same activity; a different activity makes
        // checkState fail with the message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$78();
        if (!this.injected) {
            this.injected = true;
            TagBooksListFragment3_GeneratedInjector injector = (TagBooksListFragment3_GeneratedInjector) generatedComponent();
            TagBooksListFragment3 fragment = (TagBooksListFragment3) this;
            injector.getClass();
        }
    }
}
