/*
 * Hilt base for the audiobook lock-overlay tooltip dialog. It gives the dialog a context, inflater
 * and view-model factory that can reach its Hilt component, and it runs injection once on attach.
 * Attaching builds the wrapped context first, then fetches the component lazily through
 * generatedComponent and casts it to the injector type. componentContext is shared by getContext
 * and both onAttach overloads, so one wrapper is reused for the whole attachment.
 */
package gm.passion.app.ui.read.onboarding.lock_overlay;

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


public abstract class Hilt_TooltipLockOverlayAudioBookDialog extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Created lazily under componentManagerLock; volatile so the double-checked read in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the cast so the two onAttach overloads, which can both run for one attach, inject
     * only once.
     */
    public boolean injected = false;
    public boolean disableGetContextFix;
    public ContextWrapper componentContext;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops two threads from each building one.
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
        // Returns null while the fragment has no base context, unless the flag read at first
        // initialization turns this off; before that first run the flag is false.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$24();
        return this.componentContext;
    }

    public final void initializeComponentContext$24() {
        if (this.componentContext == null) {
            // Built once; later calls keep this wrapper even if the base context changes.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$24();
        if (!this.injected) {
            this.injected = true;
            TooltipLockOverlayAudioBookDialog_GeneratedInjector injector = (TooltipLockOverlayAudioBookDialog_GeneratedInjector) generatedComponent();
            TooltipLockOverlayAudioBookDialog dialog = (TooltipLockOverlayAudioBookDialog) this;
            // The injector declares no members, so only its presence is checked
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a wrapper so views inflated by this dialog get a context that
        // can reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists for another activity, so a
        // reattached retained dialog fails here rather than keeping a stale context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$24();
        if (!this.injected) {
            this.injected = true;
            TooltipLockOverlayAudioBookDialog_GeneratedInjector injector = (TooltipLockOverlayAudioBookDialog_GeneratedInjector) generatedComponent();
            TooltipLockOverlayAudioBookDialog dialog = (TooltipLockOverlayAudioBookDialog) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models resolve, with the default used for the
        // rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
