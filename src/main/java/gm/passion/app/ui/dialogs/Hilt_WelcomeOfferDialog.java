/*
 * Connects a dialog built on BaseDialogFragment to Hilt's fragment component. Attaching wraps the
 * host context once into componentContext and fetches the component once per instance. getContext
 * returns that wrapper, inflated views and view models are served through Hilt, and the component
 * manager is created lazily behind componentManagerLock. A later attach to a different activity
 * trips the state check in onAttach(Activity).
 */
package gm.passion.app.ui.dialogs;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WelcomeOfferDialog extends gm.passion.app.ui.base.BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<java.lang.Object> {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final java.lang.Object componentManagerLock = new java.lang.Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper, so later attaches keep the first host's wrapper
        // and the first flag reading.
        if ((this.componentContext == null)) {
            this.componentContext = FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this);
            // Stays false until this runs, so before any attach getContext returns null whenever
            // no host context exists.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final android.content.Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can build view models requested by this fragment,
        // with the given factory used for the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @java.lang.Override
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper componentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must follow super.onAttach so the host context the wrapper needs is already set.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The dialog has no injected members; the casts only verify the component and the subclass
            gm.passion.app.ui.dialogs.WelcomeOfferDialog_GeneratedInjector injector = (gm.passion.app.ui.dialogs.WelcomeOfferDialog_GeneratedInjector) this.generatedComponent();
            gm.passion.app.ui.dialogs.WelcomeOfferDialog dialog = (gm.passion.app.ui.dialogs.WelcomeOfferDialog) this;
        }
    }

    // Inflated views get the Hilt fragment context
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Unlike getContext, this builds a new wrapper from the inflater on every call instead of
        // reusing componentContext.
        LayoutInflater cloneInContext = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return cloneInContext;
    }

    @Override
    @Deprecated
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // As in onAttach(Context), a component that lacks the injector interface or a subclass
            // other than WelcomeOfferDialog throws ClassCastException here.
            gm.passion.app.ui.dialogs.WelcomeOfferDialog_GeneratedInjector injector = (gm.passion.app.ui.dialogs.WelcomeOfferDialog_GeneratedInjector) this.generatedComponent();
            gm.passion.app.ui.dialogs.WelcomeOfferDialog dialog = (gm.passion.app.ui.dialogs.WelcomeOfferDialog) this;
        }
    }
}
