/*
 * Holds a DragGestureNode and, when invoked with no arguments, returns
 * DragGestureNode$initializePointerInputNode$1.e applied to that node.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class DragGestureNodeStopper implements Function0 {
    public final DragGestureNode node;

    public DragGestureNodeStopper(DragGestureNode dragGestureNode) {
        this.node = dragGestureNode;
    }

    @Override
    public final Object invoke() {
        return DragGestureNode$initializePointerInputNode$1.e(this.node);
    }
}
