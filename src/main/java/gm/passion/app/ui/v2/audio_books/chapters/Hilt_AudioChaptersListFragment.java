/*
 * Hilt base for the audio chapter list fragment. It lazily creates one component manager under a
 * lock and hands out the component it holds. The fragment's context and layout inflater are
 * wrapped so lookups from them reach that component. The default view model factory is routed
 * through Hilt. componentContext and disableGetContextFix are filled once by
 * initializeComponentContext from either onAttach overload and then read by getContext.
 */
package gm.passion.app.ui.v2.audio_books.chapters;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import gm.passion.app.ui.base.AnalyticFragment;


public abstract class Hilt_AudioChaptersListFragment extends AnalyticFragment implements
        GeneratedComponentManager {
    /**
     * Null until the first attach; once set it is never rebuilt, even after a detach.
     */
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read from the host context at the moment the wrapper is built.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while no manager exists, and the second check
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final Context getContext() {
        Context context = super.getContext();
        // Returns null while detached unless the fix is turned off; in that case the wrapper
        // already built is returned.
        if (context == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from super is passed in, so Hilt's factory can fall back to it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set beside the wrapper under the same null check, so both reflect the same host
            // context.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag keeps injection to one run even when both onAttach overloads fire for a single
        // attach.
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject; only the types are checked.
            AudioChaptersListFragment_GeneratedInjector injector = (AudioChaptersListFragment_GeneratedInjector) generatedComponent();
            AudioChaptersListFragment fragment = (AudioChaptersListFragment) this;
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper around the original inflater, so views created by this
        // fragment can find its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException if an earlier wrapper points at another activity, blocking
        // reuse of one instance across hosts.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject; only the types are checked.
            AudioChaptersListFragment_GeneratedInjector injector = (AudioChaptersListFragment_GeneratedInjector) generatedComponent();
            AudioChaptersListFragment fragment = (AudioChaptersListFragment) this;
        }
    }
}
