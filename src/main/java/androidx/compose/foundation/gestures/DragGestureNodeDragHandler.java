/*
 * Captures a DragGestureNode and a VelocityTracker into a three-argument function; each invoke
 * passes both, then two PointerInputChange values and an Offset, to
 * DragGestureNode$initializePointerInputNode$1.d.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.util.VelocityTracker;

import kotlin.jvm.functions.Function3;

public final class DragGestureNodeDragHandler implements Function3 {
    public final DragGestureNode node;
    public final VelocityTracker velocityTracker;

    public DragGestureNodeDragHandler(DragGestureNode dragGestureNode, VelocityTracker velocityTracker) {
        this.node = dragGestureNode;
        this.velocityTracker = velocityTracker;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return DragGestureNode$initializePointerInputNode$1.d(this.node, this.velocityTracker, (PointerInputChange) p1, (PointerInputChange) p2, (Offset) p3);
    }
}
