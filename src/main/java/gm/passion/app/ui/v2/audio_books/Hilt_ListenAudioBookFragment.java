/*
 * Hilt base for the audio book listening fragment. It builds one fragment component on first use
 * and wraps the host context and layout inflater so that both lead back to that component. View
 * models are created through Hilt's fragment factory. Each onAttach overload calls
 * initializeComponentContext, so the context wrapper and the getContext flag are set together, and
 * the injected flag limits the injector lookup to one run per instance.
 */
package gm.passion.app.ui.v2.audio_books;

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


public abstract class Hilt_ListenAudioBookFragment extends AnalyticFragment implements
        GeneratedComponentManager {
    /**
     * Built on the first attach and kept afterwards; onAttach(Activity) checks its activity
     * against any later host.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile, so the unlocked first check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stays false until the first initializeComponentContext, so getContext returns null before
     * the first attach.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // Example: after a detach, super.getContext() is null and, with the flag false, the caller
        // gets null instead of the old wrapper.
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
            // Reads super.getContext() because this class's getContext would call back into this
            // method before the wrapper exists.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads reach this check, so the flag lets only the first one do the
        // lookup; a component that does not implement the injector type fails here with
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject; only the types are checked.
            ListenAudioBookFragment_GeneratedInjector injector = (ListenAudioBookFragment_GeneratedInjector) generatedComponent();
            ListenAudioBookFragment fragment = (ListenAudioBookFragment) this;
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get a wrapper tied to this fragment, so they can reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // checkState throws IllegalStateException when a wrapper already exists and belongs to a
        // different activity, as happens when one instance is reattached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject; only the types are checked.
            ListenAudioBookFragment_GeneratedInjector injector = (ListenAudioBookFragment_GeneratedInjector) generatedComponent();
            ListenAudioBookFragment fragment = (ListenAudioBookFragment) this;
        }
    }
}
