/*
 * Provides dependency-injection plumbing for a fragment on top of BaseFragment. A
 * FragmentComponentManager is created lazily on first request and supplies the component object.
 * Both onAttach overloads wrap the host context once, then run a one-time component lookup guarded
 * by the injected flag. getContext and onGetLayoutInflater hand out the wrapped context, and the
 * ViewModel factory is routed through Hilt's default fragment factories.
 */
package gm.passion.app.ui.v2.onboarding.first_chapter_rec;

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

import gm.passion.app.ui.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FirstChapterRecV2Fragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read once when the wrapper is built; while false, getContext returns null whenever the
     * underlying fragment context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Set on first attach so the lookup runs once even if both onAttach overloads are invoked.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock after creation, and the second check inside the lock
        // stops two threads each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$84();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext$84() {
        // Only the first call builds the wrapper, so a later attach to a different activity would
        // keep the old one.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$84();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The fragment has no injected members; only the component lookup remains.
        FirstChapterRecV2Fragment_GeneratedInjector injector = (FirstChapterRecV2Fragment_GeneratedInjector) generatedComponent();
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapped context lets inflated views reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException unless no wrapper exists yet or the existing wrapper
        // belongs to this same activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$84();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The fragment has no injected members; only the component lookup remains.
        FirstChapterRecV2Fragment_GeneratedInjector injector = (FirstChapterRecV2Fragment_GeneratedInjector) generatedComponent();
        injector.getClass();
    }
}
