/*
 * Stateless function object that casts its argument to PointerInputChange and returns
 * Draggable2DElement.c of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

public final class Draggable2DElementPointerHandler implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return Draggable2DElement.c((PointerInputChange) p1);
    }
}
