/*
 * Holds an AnchoredDraggableState and defers a call to AnchoredDraggableState$anchoredDrag$4.h on
 * it until invoke runs. Each invoke repeats that call.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;

public final class AnchoredDragEndBlock implements Function0 {
    public final AnchoredDraggableState state;

    public AnchoredDragEndBlock(AnchoredDraggableState anchoredDraggableState) {
        this.state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        return AnchoredDraggableState$anchoredDrag$4.h(this.state);
    }
}
