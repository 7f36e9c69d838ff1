/*
 * No-argument function that calls SpanStyleKt.a() again on every invoke.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function0;

public final class g0_2 implements Function0 {
    @Override
    public final Object invoke() {
        return SpanStyleKt.a();
    }
}
