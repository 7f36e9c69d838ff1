/*
 * A BroadcastReceiver base class that injects dependencies into the receiver the first time
 * onReceive runs. It gets the Application from the context and checks that it is a Hilt
 * GeneratedComponentManager. It then casts the generated component to the receiver's injector
 * interface and injects. Double-checked locking on a volatile flag ensures that concurrent
 * deliveries inject only once.
 */
package gm.passion.app.notifications;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NotificationsReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // This fast path skips the lock. Because the flag is volatile, a true value set by another
        // thread is visible here.
        if (!injected) {
            final Object lock = this.injectedLock;
            synchronized (lock) {
                // The flag is checked again under the lock because another thread may have
                // finished injecting between the first check and taking the lock.
                if (!injected) {
                    final Object[] args = new Object[1];
                    final Application application = Contexts.getApplication(context.getApplicationContext());
                    final boolean isComponentManager = application instanceof GeneratedComponentManager;
                    args[0] = application.getClass();
                    if (!isComponentManager) {
                        // An Application that is not a component manager fails here, and its class
                        // fills the %s placeholder in the message.
                        throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s", args));
                    }
                    // This receiver must be a NotificationsReceiver.
                    final NotificationsReceiver_GeneratedInjector injector = (NotificationsReceiver_GeneratedInjector) ((GeneratedComponentManager) application).generatedComponent();
                    injector.injectNotificationsReceiver((NotificationsReceiver) this);
                    // The flag is set only after injection returns, so a thrown exception leaves
                    // it false and the next delivery tries again.
                    injected = true;
                }
            }
        }
    }
}
