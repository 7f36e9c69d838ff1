/*
 * Holds one AnchoredDraggableState and, on each no-argument invoke, returns
 * AnchoredDraggableState$anchoredDrag$4.h applied to it; no result is kept between calls.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableStateDragProvider implements Function0 {
    public final AnchoredDraggableState state;

    public AnchoredDraggableStateDragProvider(AnchoredDraggableState anchoredDraggableState) {
        this.state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        return AnchoredDraggableState$anchoredDrag$4.h(this.state);
    }
}
