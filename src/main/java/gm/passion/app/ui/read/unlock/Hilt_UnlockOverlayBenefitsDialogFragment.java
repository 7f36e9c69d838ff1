/*
 * Connects the unlock-overlay benefits dialog to Hilt by giving it a fragment-scoped component and
 * a component-aware context. A FragmentComponentManager, created lazily under a lock, supplies the
 * component. initializeComponentContext$26 wraps the host context once and caches it for
 * getContext and the cloned layout inflater. Each onAttach overload builds that wrapper first,
 * then casts the component to the subclass's injector interface on the first attach only. The
 * default ViewModel factory is also routed through Hilt, so ViewModels obtained here come from the
 * same component.
 */
package gm.passion.app.ui.read.unlock;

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


public abstract class Hilt_UnlockOverlayBenefitsDialogFragment extends BaseDialogFragment
        implements GeneratedComponentManager {
    /**
     * Cached wrapper over the host context; it stays null until the first attach or getContext
     * call and is not rebuilt by this class afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context when the wrapper is built; it decides what getContext returns
     * once the fragment has no host.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Stops the injector lookup from repeating when both onAttach overloads run or the fragment
     * attaches again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // With the fix active, a detached fragment reports null as a plain fragment would; with it
        // disabled, the cached wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$26();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext$26() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$26();
        if (!injected) {
            injected = true;
            // A component that does not implement the injector interface fails this cast with
            // ClassCastException.
            UnlockOverlayBenefitsDialogFragment_GeneratedInjector injector = (UnlockOverlayBenefitsDialogFragment_GeneratedInjector) this.generatedComponent();
            UnlockOverlayBenefitsDialogFragment fragment = (UnlockOverlayBenefitsDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach must happen with the same activity as before
        ContextWrapper componentContext = this.componentContext;
        // The cached wrapper is never rebuilt here, so a second attach to another activity throws
        // IllegalStateException instead of running with the old wrapper.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$26();
        if (!injected) {
            injected = true;
            UnlockOverlayBenefitsDialogFragment_GeneratedInjector injector = (UnlockOverlayBenefitsDialogFragment_GeneratedInjector) this.generatedComponent();
            UnlockOverlayBenefitsDialogFragment fragment = (UnlockOverlayBenefitsDialogFragment) this;
            injector.getClass();
        }
    }
}
