/*
 * Base class that connects AuthActivity to Hilt. The constructor registers a context listener
 * that, on the first available context, fetches the generated component and casts it to
 * AuthActivity_GeneratedInjector. generatedComponent creates the component manager lazily, and the
 * default ViewModel factory is wrapped so Hilt can supply ViewModels.
 */
package gm.passion.app.ui.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import gm.passion.app.ui.base.BaseActivity;

public abstract class Hilt_AuthActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Together with the lock in generatedComponent, volatile gives double-checked lazy creation:
     * threads that already see a non-null value skip locking, and only one manager is ever built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_AuthActivity() {
        // Injection runs once a context is available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Repeated context callbacks return here, so the component is never cast twice.
                if (!injected) {
                    injected = true;
                    AuthActivity_GeneratedInjector injector = (AuthActivity_GeneratedInjector) generatedComponent();
                    // This activity gets no fields.
                    injector.getClass();
                }
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new ActivityComponentManager(this);
                    }
                } finally {
                }
            }
        }
        // Every call returns the component from the same manager instance.
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for ViewModels that Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
