/*
 * Holds one AnchoredDraggableState; each no-argument invoke returns
 * AnchoredDraggableState$anchoredDrag$2.h of that state, calling it anew rather than caching a
 * result.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableStateAnchorProvider implements Function0 {
    public final AnchoredDraggableState state;

    public AnchoredDraggableStateAnchorProvider(AnchoredDraggableState anchoredDraggableState) {
        this.state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        return AnchoredDraggableState$anchoredDrag$2.h(this.state);
    }
}
