/*
 * Holds one DragGestureNode; invoke casts its argument to PointerInputChange and returns the
 * static DragGestureNode.o3 applied to the node and that change.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

public final class DragGestureNodeChangeHandler implements Function1 {
    public final DragGestureNode node;

    public DragGestureNodeChangeHandler(DragGestureNode dragGestureNode) {
        this.node = dragGestureNode;
    }

    @Override
    public final Object invoke(Object p1) {
        return DragGestureNode.o3(this.node, (PointerInputChange) p1);
    }
}
