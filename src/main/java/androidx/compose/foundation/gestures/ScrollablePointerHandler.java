/*
 * Stateless function object that casts its argument to PointerInputChange and returns
 * ScrollableKt.a of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

public final class ScrollablePointerHandler implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return ScrollableKt.a((PointerInputChange) p1);
    }
}
