/*
 * Captures a VelocityTracker, a PointerInputScope and a DragGestureNode into a one-argument
 * function; invoke casts its argument to PointerInputChange and passes all four to
 * DragGestureNode$initializePointerInputNode$1.a.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.util.VelocityTracker;

import kotlin.jvm.functions.Function1;

public final class PointerChangeDragHandler implements Function1 {
    public final VelocityTracker velocityTracker;
    public final PointerInputScope scope;
    public final DragGestureNode node;

    public PointerChangeDragHandler(VelocityTracker velocityTracker, PointerInputScope pointerInputScope, DragGestureNode dragGestureNode) {
        this.velocityTracker = velocityTracker;
        this.scope = pointerInputScope;
        this.node = dragGestureNode;
    }

    @Override
    public final Object invoke(Object p1) {
        return DragGestureNode$initializePointerInputNode$1.a(this.velocityTracker, this.scope, this.node, (PointerInputChange) p1);
    }
}
