/*
 * Holds an AnchoredDraggableState and, on every invoke, returns what AnchoredDraggableState.a
 * gives for it. The result is read at call time, not at construction.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableOffsetProvider implements Function0 {
    public final AnchoredDraggableState state;

    public AnchoredDraggableOffsetProvider(AnchoredDraggableState anchoredDraggableState) {
        this.state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        return AnchoredDraggableState.a(this.state);
    }
}
