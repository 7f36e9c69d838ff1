/*
 * Holds a DragGestureNode and, when invoked with no arguments, returns
 * DragGestureNode$initializePointerInputNode$1.b applied to that node.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class DragGestureNodeStarter implements Function0 {
    public final DragGestureNode node;

    public DragGestureNodeStarter(DragGestureNode dragGestureNode) {
        this.node = dragGestureNode;
    }

    @Override
    public final Object invoke() {
        return DragGestureNode$initializePointerInputNode$1.b(this.node);
    }
}
