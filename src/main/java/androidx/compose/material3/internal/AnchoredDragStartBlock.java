/*
 * Holds an AnchoredDraggableState and defers a call to AnchoredDraggableState$anchoredDrag$2.h on
 * it until invoke runs. Each invoke repeats that call.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;

public final class AnchoredDragStartBlock implements Function0 {
    public final AnchoredDraggableState state;

    public AnchoredDragStartBlock(AnchoredDraggableState anchoredDraggableState) {
        this.state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        return AnchoredDraggableState$anchoredDrag$2.h(this.state);
    }
}
