/*
 * Hilt base for the report-issue fragment, giving it a context, inflater and view-model factory
 * tied to its component and injecting once per instance. Attaching creates the context wrapper,
 * then requests the component lazily from generatedComponent and casts it to the fragment's
 * injector type. Unlike the other lifecycle methods, onAttach(Context) is not final, so a subclass
 * overriding it must call super to keep the wrapper and injection.
 */
package gm.passion.app.ui.read.report;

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

import gm.passion.app.ui.base.BaseFragment;


public abstract class Hilt_ReportIssueFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Visible across threads without locking once written, which the double-checked read in
     * generatedComponent relies on.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;
    public boolean disableGetContextFix;
    public ContextWrapper componentContext;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The lock is entered only while no manager exists, and the check is repeated inside it so
        // a single manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Gives null for a detached fragment unless the flag captured at first initialization
        // disables that; the flag stays false until then.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$81();
        return this.componentContext;
    }

    public final void initializeComponentContext$81() {
        if (this.componentContext == null) {
            // Only the first call builds the wrapper; afterwards the same one is returned.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$81();
        if (!this.injected) {
            this.injected = true;
            ReportIssueFragment_GeneratedInjector injector = (ReportIssueFragment_GeneratedInjector) generatedComponent();
            ReportIssueFragment fragment = (ReportIssueFragment) this;
            // The injector declares no members, so only its presence is checked
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone uses the component wrapper so views inflated by this fragment can reach its
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when an existing wrapper's activity differs from the
        // attaching one, catching a retained fragment moved to a new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$81();
        if (!this.injected) {
            this.injected = true;
            ReportIssueFragment_GeneratedInjector injector = (ReportIssueFragment_GeneratedInjector) generatedComponent();
            ReportIssueFragment fragment = (ReportIssueFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are served by the wrapper; other types use the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
