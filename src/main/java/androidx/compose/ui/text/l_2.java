/*
 * Wraps SaversKt.v as a Kotlin Function1 and passes the value straight through.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function1;

public final class l_2 implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return SaversKt.v(value);
    }
}
