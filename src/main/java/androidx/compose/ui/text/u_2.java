/*
 * Wraps SaversKt.d as a Kotlin Function1 and passes the value straight through.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function1;

public final class u_2 implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return SaversKt.d(value);
    }
}
