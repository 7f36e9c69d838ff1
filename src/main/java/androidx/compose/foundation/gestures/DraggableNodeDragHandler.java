/*
 * Pairs a DragScope with a DraggableNode; invoke casts its argument to DragEvent.DragDelta and
 * passes scope, node and delta, in that order, to DraggableNode$drag$2.h.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class DraggableNodeDragHandler implements Function1 {
    public final DragScope scope;
    public final DraggableNode node;

    public DraggableNodeDragHandler(DragScope dragScope, DraggableNode draggableNode) {
        this.scope = dragScope;
        this.node = draggableNode;
    }

    @Override
    public final Object invoke(Object p1) {
        return DraggableNode$drag$2.h(this.scope, this.node, (DragEvent.DragDelta) p1);
    }
}
