/*
 * Holds an AnchoredDraggableState and, on every invoke, returns what AnchoredDraggableState.b
 * gives for it. The result is read at call time, not at construction.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableTargetValueProvider implements Function0 {
    public final AnchoredDraggableState state;

    public AnchoredDraggableTargetValueProvider(AnchoredDraggableState anchoredDraggableState) {
        this.state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        return AnchoredDraggableState.b(this.state);
    }
}
