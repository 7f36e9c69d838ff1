/*
 * Injects members into AppSettingsActivity, which builds on BaseActivity, from its Hilt activity
 * component. A listener registered in the constructor waits until the activity's context is
 * available, then casts the lazily created component to AppSettingsActivity_GeneratedInjector and
 * calls injectAppSettingsActivity once. The view-model factory is also routed through Hilt.
 */
package gm.passion.app.ui.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import gm.passion.app.ui.base.BaseActivity;

public abstract class Hilt_AppSettingsActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_AppSettingsActivity() {
        // Registered at construction so that injection happens during creation without the
        // subclass calling anything, and members are set only after the context exists.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The injected flag stops a second injection if the listener is invoked again.
                if (!injected) {
                    injected = true;
                    AppSettingsActivity_GeneratedInjector injector = (AppSettingsActivity_GeneratedInjector) generatedComponent();
                    AppSettingsActivity activity = (AppSettingsActivity) Hilt_AppSettingsActivity.this;
                    injector.injectAppSettingsActivity(activity);
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the lock give one manager per activity, and later calls skip the
        // lock entirely.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps super's default factory so that Hilt can create view models for this activity.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
