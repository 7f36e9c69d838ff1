/*
 * Stateless function object that casts its argument to Float and returns
 * AnchoredDraggableDefaults.a of it.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class AnchoredDraggableDefaultsConverter implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return AnchoredDraggableDefaults.a((Float) p1);
    }
}
