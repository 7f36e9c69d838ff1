/*
 * Gives the language settings tooltip dialog an injection component and a context that carries it,
 * on top of its dialog base. On attach, initializeComponentContext wraps the host context a single
 * time. generatedComponent creates the FragmentComponentManager lazily, and its component is cast
 * to the injector type once, guarded by the injected flag. Both attach overloads are final here,
 * so subclasses cannot bypass this order.
 */
package gm.passion.app.ui.read.onboarding.language;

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

import gm.passion.app.ui.base.BaseDialogFragment;


public abstract class Hilt_TooltipLanguageSettingsDialog extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Wrapper created at first attach and kept for the dialog's lifetime.
     */
    public ContextWrapper componentContext;
    /**
     * Set together with the wrapper; while false, a null base context makes getContext return
     * null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked first check reads a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * If two callers arrive before the manager exists, only one creates it under the lock; the
     * other's second null check finds it already set.
     */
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

    /**
     * Returns null for a detached dialog when the flag is false, otherwise the wrapper, creating
     * it if needed.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * No-op once componentContext is set, so the first attach's context stays in use.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Final, unlike the other attach overload in the sibling dialogs; injection runs here or in
     * the Activity overload, whichever comes first.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The cast throws if the component does not implement the injector interface; getClass
            // throws on a null component.
            TooltipLanguageSettingsDialog_GeneratedInjector injector =
                    (TooltipLanguageSettingsDialog_GeneratedInjector) generatedComponent();
            TooltipLanguageSettingsDialog dialog = (TooltipLanguageSettingsDialog) this;
            injector.getClass();
        }
    }

    /**
     * Views inflated for this dialog get its component wrapper as their context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails when the dialog is re-attached to a different activity than the one the stored
        // wrapper leads to.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            TooltipLanguageSettingsDialog_GeneratedInjector injector =
                    (TooltipLanguageSettingsDialog_GeneratedInjector) generatedComponent();
            TooltipLanguageSettingsDialog dialog = (TooltipLanguageSettingsDialog) this;
            injector.getClass();
        }
    }
}
