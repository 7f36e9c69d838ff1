/*
 * Gives a dialog fragment a Hilt dependency-injection component and a context that can reach it,
 * through FragmentComponentManager. On attach, either onAttach overload wraps the host context
 * once in componentContext. It then casts the lazily built component to the dialog's injector type
 * a single time, guarded by injected. getContext, the default view-model factory and the layout
 * inflater all hand out Hilt-aware versions, so anything created through them can find the
 * fragment's component. The wrapper and both flags are set once and never cleared in this class.
 */
package gm.passion.app.ui.v2.main.rewards.dialog;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StatelessFailedDialogV2 extends DialogFragment implements GeneratedComponentManager {
    /**
     * Volatile so that a thread seeing it non-null in generatedComponent also sees a fully built
     * manager; it is written only under componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ContextWrapper componentContext;

    /**
     * Read from the host context when the wrapper is first built; while it is false, getContext
     * returns null once the fragment has no host context.
     */
    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check keeps later calls lock-free, and the locked
        // check stops two threads from each building a manager.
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
     * Returns the wrapped context, or null while detached unless the get-context fix is disabled.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null  && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the fragment's own default factory to Hilt, which wraps it so that view models
        // bound in the component can be built with their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The null check makes this run once per instance; later attaches keep the first wrapper
        // and the first flag value.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // injected makes the cast run once per instance, even when both onAttach overloads run for
        // the same attach.
        if (!injected) {
            injected = true;
            // The injector declares no members, so only its presence is checked.
            ((StatelessFailedDialogV2_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper tied to this fragment, so views inflated here get a
        // context that reaches the fragment's component and not just the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Throws IllegalStateException if a wrapper from an earlier attach belongs to another
        // activity, for example when the same fragment instance is attached to a recreated
        // activity.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector declares no members, so only its presence is checked.
            ((StatelessFailedDialogV2_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
