/*
 * Hilt base for the dialog that shows audio book unlock benefits, built directly on
 * DialogFragment. It lazily creates one component manager, wraps the context and layout inflater
 * so they reach the fragment's component, and sends view model creation through Hilt's factory.
 * Both onAttach overloads are final here, so subclasses cannot skip the wrapper setup or the
 * one-time injector check. getContext depends on the state that initializeComponentContext sets on
 * the first attach.
 */
package gm.passion.app.ui.v2.audio_books.dialogs;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_UnlockOverlayAudioBookBenefitsDialogFragment extends DialogFragment implements
        GeneratedComponentManager {
    /**
     * Created once, on the first attach; later onAttach(Activity) calls check that its activity is
     * still the host.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so the read outside the lock sees the manager only after it is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Guards the injector lookup; it is never reset, so a second attach of the same instance does
     * no lookup.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The lock is taken only while the manager is still null; the recheck inside it means
            // at most one manager is ever stored.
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
        // While detached with the fix on, this returns null; with the fix off, a detached dialog
        // still gets its old wrapper.
        if (context == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() because this class's own getContext would reenter this
            // method while the wrapper is still null.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Final, so a subclass cannot override attach and skip the wrapper setup done here.
     */
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // A component that does not implement the injector type, or a subclass other than the
        // unlock dialog, fails here with ClassCastException.
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject; only the types are checked.
            UnlockOverlayAudioBookBenefitsDialogFragment_GeneratedInjector injector = (UnlockOverlayAudioBookBenefitsDialogFragment_GeneratedInjector) generatedComponent();
            UnlockOverlayAudioBookBenefitsDialogFragment fragment = (UnlockOverlayAudioBookBenefitsDialogFragment) this;
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the original inflater lets views inflated by the dialog reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If the existing wrapper's activity is not the new activity, checkState throws
        // IllegalStateException, so one instance cannot move between hosts.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject; only the types are checked.
            UnlockOverlayAudioBookBenefitsDialogFragment_GeneratedInjector injector = (UnlockOverlayAudioBookBenefitsDialogFragment_GeneratedInjector) generatedComponent();
            UnlockOverlayAudioBookBenefitsDialogFragment fragment = (UnlockOverlayAudioBookBenefitsDialogFragment) this;
        }
    }
}
