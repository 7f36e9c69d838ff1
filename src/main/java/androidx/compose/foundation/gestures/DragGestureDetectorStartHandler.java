/*
 * Wraps a Function0 as a one-argument function: invoke casts the argument to PointerInputChange
 * and passes the wrapped function and the change to DragGestureDetectorKt.e.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DragGestureDetectorStartHandler implements Function1 {
    public final Function0 block;

    public DragGestureDetectorStartHandler(Function0 function0) {
        this.block = function0;
    }

    @Override
    public final Object invoke(Object p1) {
        return DragGestureDetectorKt.e(this.block, (PointerInputChange) p1);
    }
}
