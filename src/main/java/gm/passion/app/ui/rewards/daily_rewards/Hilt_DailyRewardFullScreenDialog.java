/*
 * Gives the daily reward full-screen dialog its Hilt wiring: a lazily created
 * FragmentComponentManager, a host-context wrapper built once and reused, and a one-time injector
 * cast on attach. getContext and onGetLayoutInflater hand out the component-aware wrapper rather
 * than the raw host context. The default ViewModel factory is wrapped by Hilt's fragment factory.
 * Both onAttach overloads are final, build the wrapper first and share the injected flag, so
 * whichever runs first performs the injection.
 */
package gm.passion.app.ui.rewards.daily_rewards;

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

import gm.passion.app.ui.base.AnalyticFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DailyRewardFullScreenDialog extends AnalyticFragment  implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    /**
     * Created on demand by generatedComponent; volatile so the unlocked first check sees a
     * complete object.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean disableGetContextFix;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injector lookup, so the lookup runs at most once per instance even across
     * both overloads.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                {
                    if (componentManager == null) {
                        componentManager = new FragmentComponentManager(this);
                    }
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When disableGetContextFix is true, a detached fragment still returns its cached wrapper
        // instead of null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext$59();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext$59() {
        // The guard makes this idempotent, so repeated attaches reuse the first wrapper; that is
        // why onAttach(Activity) checks the activity.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$59();
        if (!injected) {
            injected = true;
            // Casting the component to the injector interface throws ClassCastException if the
            // component does not implement it.
            DailyRewardFullScreenDialog_GeneratedInjector injector = (DailyRewardFullScreenDialog_GeneratedInjector) this.generatedComponent();
            DailyRewardFullScreenDialog dialog = (DailyRewardFullScreenDialog) this;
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
        // A null wrapper means this is the first attach and passes; otherwise the wrapper's
        // activity must be the one now attaching.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$59();
        if (!injected) {
            injected = true;
            DailyRewardFullScreenDialog_GeneratedInjector injector = (DailyRewardFullScreenDialog_GeneratedInjector) this.generatedComponent();
            DailyRewardFullScreenDialog dialog = (DailyRewardFullScreenDialog) this;
            injector.getClass();
        }
    }
}
