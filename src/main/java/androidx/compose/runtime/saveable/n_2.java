/*
 * Stateless one-argument function that returns SaverKt.b applied to its argument.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function1;

public final class n_2 implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return SaverKt.b(value);
    }
}
