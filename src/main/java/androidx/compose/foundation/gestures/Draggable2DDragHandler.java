/*
 * Pairs a Drag2DScope with a Draggable2DNode; invoke casts its argument to DragEvent.DragDelta and
 * passes scope, node and delta, in that order, to Draggable2DNode$drag$2.h.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class Draggable2DDragHandler implements Function1 {
    public final Drag2DScope scope;
    public final Draggable2DNode node;

    public Draggable2DDragHandler(Drag2DScope drag2DScope, Draggable2DNode draggable2DNode) {
        this.scope = drag2DScope;
        this.node = draggable2DNode;
    }

    @Override
    public final Object invoke(Object p1) {
        return Draggable2DNode$drag$2.h(this.scope, this.node, (DragEvent.DragDelta) p1);
    }
}
