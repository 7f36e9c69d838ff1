/*
 * Pairs a node and scope like the drag-delta handler, but invoke takes an Offset and forwards it
 * with both fields to AnchoredDraggableNode$drag$2.i.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class AnchoredDraggableNodeOffsetHandler implements Function1 {
    public final AnchoredDraggableNode node;
    public final AnchoredDragScope scope;

    public AnchoredDraggableNodeOffsetHandler(AnchoredDraggableNode anchoredDraggableNode, AnchoredDragScope anchoredDragScope) {
        this.node = anchoredDraggableNode;
        this.scope = anchoredDragScope;
    }

    @Override
    public final Object invoke(Object p1) {
        return AnchoredDraggableNode$drag$2.i(this.node, this.scope, (Offset) p1);
    }
}
