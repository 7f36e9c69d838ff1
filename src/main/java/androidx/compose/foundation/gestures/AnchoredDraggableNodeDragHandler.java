/*
 * Pairs an AnchoredDraggableNode with an AnchoredDragScope so each drag delta given to invoke
 * reaches AnchoredDraggableNode$drag$2.h together with both.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class AnchoredDraggableNodeDragHandler implements Function1 {
    public final AnchoredDraggableNode node;
    public final AnchoredDragScope scope;

    public AnchoredDraggableNodeDragHandler(AnchoredDraggableNode anchoredDraggableNode, AnchoredDragScope anchoredDragScope) {
        this.node = anchoredDraggableNode;
        this.scope = anchoredDragScope;
    }

    @Override
    public final Object invoke(Object p1) {
        return AnchoredDraggableNode$drag$2.h(this.node, this.scope, (DragEvent.DragDelta) p1);
    }
}
