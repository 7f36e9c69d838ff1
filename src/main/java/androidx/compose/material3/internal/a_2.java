/*
 * Lifecycle-event callback capturing a Listener and an AccessibilityManager. Invoke casts its
 * argument to Lifecycle.Event and returns AccessibilityServiceStateProvider_androidKt.e applied to
 * the listener, the manager and the event.
 */
package androidx.compose.material3.internal;

import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1 {
    public final Listener a;
    public final AccessibilityManager b;

    public a_2(Listener listener, AccessibilityManager manager) {
        this.a = listener;
        this.b = manager;
    }

    @Override
    public final Object invoke(Object event) {
        return AccessibilityServiceStateProvider_androidKt.e(this.a, this.b, (Lifecycle.Event) event);
    }
}
