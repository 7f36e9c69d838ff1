/*
 * Acts as a lifecycle observer that keeps no state of its own beyond a callback. Each owner and
 * event it is told about goes, with that callback, to
 * AccessibilityServiceStateProvider_androidKt.f.
 */
package androidx.compose.material3.internal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final Function1 callback;

    public LifecycleStateObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        AccessibilityServiceStateProvider_androidKt.f(this.callback, lifecycleOwner, event);
    }
}
