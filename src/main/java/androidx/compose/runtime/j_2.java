/*
 * Composable-style function capturing one provided value, a content function and an int; each
 * invoke adds the composer and the unboxed int argument and forwards all five to
 * CompositionLocalKt.a.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class j_2 implements Function2 {
    public final ProvidedValue a;
    public final Function2 b;
    public final int c;

    public j_2(ProvidedValue providedValue, Function2 content, int changed) {
        this.a = providedValue;
        this.b = content;
        this.c = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Two ints reach the call: the captured c first, then the invoke argument.
        return CompositionLocalKt.a(this.a, this.b, this.c, (Composer) composer, ((Integer) changed).intValue());
    }
}
