/*
 * No-argument function binding a Listener and an AccessibilityManager; each invoke returns
 * AccessibilityServiceStateProvider_androidKt.g called with both, listener first.
 */
package androidx.compose.material3.internal;

import android.view.accessibility.AccessibilityManager;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
    public final Listener a;
    public final AccessibilityManager b;

    public b_2(Listener listener, AccessibilityManager manager) {
        this.a = listener;
        this.b = manager;
    }

    @Override
    public final Object invoke() {
        return AccessibilityServiceStateProvider_androidKt.g(this.a, this.b);
    }
}
