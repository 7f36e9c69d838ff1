/*
 * Holds a State and, on each invoke, passes it with the argument cast to Float to
 * ScrollableStateKt.a, returning whatever that returns.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class ScrollableStateUpdater implements Function1 {
    public final State state;

    public ScrollableStateUpdater(State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        return ScrollableStateKt.a(this.state, (Float) p1);
    }
}
