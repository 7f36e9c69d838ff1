/*
 * Wraps a Function2 as a one-argument function: invoke casts its argument to PointerInputChange
 * and passes the wrapped function and the change to
 * DragGestureDetectorKt$detectVerticalDragGestures$5.i.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerticalDragGestureHandler implements Function1 {
    public final Function2 block;

    public VerticalDragGestureHandler(Function2 function2) {
        this.block = function2;
    }

    @Override
    public final Object invoke(Object p1) {
        return DragGestureDetectorKt$detectVerticalDragGestures$5.i(this.block, (PointerInputChange) p1);
    }
}
