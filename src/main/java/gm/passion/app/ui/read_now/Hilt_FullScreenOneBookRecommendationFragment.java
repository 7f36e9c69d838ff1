/*
 * Base class that lets the full-screen single-book recommendation fragment take part in Hilt
 * injection. generatedComponent builds its FragmentComponentManager at most once using
 * double-checked locking. initializeComponentContext$58 wraps the host context a single time, so
 * getContext and onGetLayoutInflater share one component-aware context. Both attach callbacks
 * create the wrapper before anything else, then use the injected flag so the injector cast happens
 * only on the first attach. onAttach(Context) is neither final nor marked as an override here, so
 * a subclass may replace it and must call super to keep injection working.
 */
package gm.passion.app.ui.read_now;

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

public abstract class Hilt_FullScreenOneBookRecommendationFragment extends AnalyticFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // This unlocked check is the fast path once the manager exists; the second null check
        // inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
                    }
                } finally {
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with the fix enabled; otherwise it builds the wrapper
        // if needed and returns it.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext$58();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext$58() {
        // Both the wrapper and the fix flag come from the context present at the first call and
        // are kept from then on.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext$58();
        if (!this.injected) {
            this.injected = true;
            FullScreenOneBookRecommendationFragment_GeneratedInjector injector = (FullScreenOneBookRecommendationFragment_GeneratedInjector) this.generatedComponent();
            FullScreenOneBookRecommendationFragment fragment = (FullScreenOneBookRecommendationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a wrapped context so they can reach this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach must happen with the same activity as before
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException when the activity differs from the one the cached wrapper
        // was made for.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext$58();
        if (!this.injected) {
            this.injected = true;
            FullScreenOneBookRecommendationFragment_GeneratedInjector injector = (FullScreenOneBookRecommendationFragment_GeneratedInjector) this.generatedComponent();
            FullScreenOneBookRecommendationFragment fragment = (FullScreenOneBookRecommendationFragment) this;
            injector.getClass();
        }
    }
}
