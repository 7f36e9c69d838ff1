/*
 * Fixes a state and a value at construction. Each time invoke runs, it passes both to
 * AnchoredDraggableState.c and returns that result.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableSnapToValueAction implements Function0 {
    public final AnchoredDraggableState state;
    public final Object value;

    public AnchoredDraggableSnapToValueAction(AnchoredDraggableState anchoredDraggableState, Object value) {
        this.state = anchoredDraggableState;
        // The value is kept as given and is not checked or changed here.
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return AnchoredDraggableState.c(this.state, this.value);
    }
}
