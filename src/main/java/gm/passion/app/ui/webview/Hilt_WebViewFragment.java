/*
 * Fragment base that gives the fragment a component-aware context: on attach it wraps the host
 * context once, creates the FragmentComponentManager on first use, and hands out that wrapper from
 * getContext and from layout inflation. ViewModel factories are routed through
 * DefaultViewModelFactories. Both onAttach overloads run the same setup, and the injected flag
 * makes the component get built once per instance. The Activity overload also checks that the
 * fragment is not reattached to a different activity.
 */
package gm.passion.app.ui.webview;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import gm.passion.app.ui.base.BaseFragment;


public abstract class Hilt_WebViewFragment extends BaseFragment implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized(this.componentManagerLock) {

                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a host context, null is returned unless the fix is disabled; in that case the
        // code goes on and returns componentContext as in the attached case.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // WebViewFragment has no members to inject; only the component is created.
            this.generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a component-aware wrapper, so views inflated by this fragment
        // see the component context rather than the plain host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        boolean sameActivity;
        // Passes when no wrapper exists yet or its activity is the one now attaching; a fragment
        // reattached to a new activity fails the check.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // WebViewFragment has no members to inject; only the component is created.
            this.generatedComponent();
        }

    }
}
