/*
 * Composable-style function capturing an array of provided values, a content function and an int;
 * invoke adds the composer and unboxed int argument and forwards all five to CompositionLocalKt.b.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class k_2 implements Function2 {
    public final ProvidedValue[] a;
    public final Function2 b;
    public final int c;

    public k_2(ProvidedValue[] values, Function2 content, int changed) {
        // The caller's array is stored without copying, so later changes to its elements are seen
        // on invoke.
        this.a = values;
        this.b = content;
        this.c = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return CompositionLocalKt.b(this.a, this.b, this.c, (Composer) composer, ((Integer) changed).intValue());
    }
}
