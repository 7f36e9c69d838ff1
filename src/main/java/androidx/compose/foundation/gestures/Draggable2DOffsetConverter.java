/*
 * Stateless function object that casts its argument to Offset and returns Draggable2DKt.a of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class Draggable2DOffsetConverter implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return Draggable2DKt.a((Offset) p1);
    }
}
