/*
 * Stateless function object that casts its argument to Integer and returns AnchoredDraggableKt.b
 * of it.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class AnchoredDraggableIntConverter implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return AnchoredDraggableKt.b((Integer) p1);
    }
}
