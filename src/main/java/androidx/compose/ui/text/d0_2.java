/*
 * One-argument function that passes its argument unchanged to Savers_androidKt.c and returns the
 * result.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function1;

public final class d0_2 implements Function1 {
    @Override
    public final Object invoke(Object it) {
        return Savers_androidKt.c(it);
    }
}
