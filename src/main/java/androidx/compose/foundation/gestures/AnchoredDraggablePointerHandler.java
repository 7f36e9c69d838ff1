/*
 * Stateless function object that casts its argument to PointerInputChange and returns
 * AnchoredDraggableKt.c of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

public final class AnchoredDraggablePointerHandler implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return AnchoredDraggableKt.c((PointerInputChange) p1);
    }
}
