/*
 * Stateless one-argument function that casts its argument to Lifecycle.Event and returns
 * AccessibilityServiceStateProvider_androidKt.c for it.
 */
package androidx.compose.material3.internal;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {
    public c_2() {
    }

    @Override
    public final Object invoke(Object event) {
        return AccessibilityServiceStateProvider_androidKt.c((Lifecycle.Event) event);
    }
}
