/*
 * One-argument function bound to a controlled composition; invoke forwards that composition with
 * the untyped value to Recomposer.z and returns its result.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class q_2 implements Function1 {
    public final ControlledComposition a;

    public q_2(ControlledComposition composition) {
        this.a = composition;
    }

    @Override
    public final Object invoke(Object value) {
        return Recomposer.z(this.a, value);
    }
}
