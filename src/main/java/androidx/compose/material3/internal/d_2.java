/*
 * Stateless no-argument function that returns AccessibilityServiceStateProvider_androidKt.d() on
 * every invoke.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    public d_2() {
    }

    @Override
    public final Object invoke() {
        return AccessibilityServiceStateProvider_androidKt.d();
    }
}
