/*
 * LifecycleEventObserver bound to one NavControllerImpl that forwards each lifecycle event it
 * receives, together with the event's owner, to static NavControllerImpl.d. It receives events
 * only after it has been added as an observer to a Lifecycle.
 */
package androidx.navigation.internal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class o_2 implements LifecycleEventObserver {
    public final NavControllerImpl a;

    public o_2(NavControllerImpl controller) {
        this.a = controller;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        NavControllerImpl.d(this.a, lifecycleOwner, event);
    }
}
