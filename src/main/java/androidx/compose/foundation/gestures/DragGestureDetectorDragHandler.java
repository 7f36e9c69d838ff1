/*
 * Wraps a Function1 as a three-argument function: invoke casts its inputs to PointerInputChange,
 * PointerInputChange and Offset and hands them, after the wrapped function, to
 * DragGestureDetectorKt.c.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DragGestureDetectorDragHandler implements Function3 {
    public final Function1 block;

    public DragGestureDetectorDragHandler(Function1 function1) {
        this.block = function1;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return DragGestureDetectorKt.c(this.block, (PointerInputChange) p1, (PointerInputChange) p2, (Offset) p3);
    }
}
