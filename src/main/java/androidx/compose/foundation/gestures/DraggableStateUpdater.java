/*
 * Holds a State and, on each invoke, passes it with the argument cast to Float to DraggableKt.a,
 * returning that result.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class DraggableStateUpdater implements Function1 {
    public final State state;

    public DraggableStateUpdater(State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        return DraggableKt.a(this.state, (Float) p1);
    }
}
