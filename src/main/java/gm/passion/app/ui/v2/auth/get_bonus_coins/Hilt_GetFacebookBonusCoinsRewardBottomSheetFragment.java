/*
 * Hilt base for the bottom sheet that grants Facebook bonus coins, built on the app's
 * BaseBottomSheetDialogFragment. It creates one component manager on demand and wraps the host
 * context and layout inflater so lookups reach the fragment's component. View model creation goes
 * through Hilt's factory. Attach fills componentContext and disableGetContextFix once, and
 * getContext reads them to decide between null and the wrapper; the injected flag limits the
 * injector lookup to the first attach.
 */
package gm.passion.app.ui.v2.auth.get_bonus_coins;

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

import gm.passion.app.ui.base.BaseBottomSheetDialogFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_GetFacebookBonusCoinsRewardBottomSheetFragment extends BaseBottomSheetDialogFragment implements
        GeneratedComponentManager {
    /**
     * Filled once by initializeComponentContext and used by getContext and by the activity check
     * in onAttach(Activity).
     */
    public ContextWrapper componentContext;

    /**
     * Volatile because generatedComponent reads it before taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * False until the first attach, which is why getContext returns null before then.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, so concurrent first callers still end with a single manager.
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
        // Example: detached, with the fix on, super.getContext() is null and the caller gets null;
        // with the fix off it gets the wrapper from the earlier attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory from super so Hilt's fragment factory can use it for view
        // models it does not create itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Calls super.getContext() and not this.getContext(), which would loop back here while
            // the wrapper is still null.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads share this flag, so the cast check below runs only once per
        // instance.
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject; only the types are checked.
            GetFacebookBonusCoinsRewardBottomSheetFragment_GeneratedInjector injector = (GetFacebookBonusCoinsRewardBottomSheetFragment_GeneratedInjector) generatedComponent();
            GetFacebookBonusCoinsRewardBottomSheetFragment fragment = (GetFacebookBonusCoinsRewardBottomSheetFragment) this;
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the original inflater, linking inflated views to this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // checkState throws IllegalStateException when an earlier wrapper's activity differs from
        // this one, as with an instance reattached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject; only the types are checked.
            GetFacebookBonusCoinsRewardBottomSheetFragment_GeneratedInjector injector = (GetFacebookBonusCoinsRewardBottomSheetFragment_GeneratedInjector) generatedComponent();
            GetFacebookBonusCoinsRewardBottomSheetFragment fragment = (GetFacebookBonusCoinsRewardBottomSheetFragment) this;
        }
    }
}
