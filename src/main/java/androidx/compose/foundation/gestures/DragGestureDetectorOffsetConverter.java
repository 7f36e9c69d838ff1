/*
 * Stateless function object that casts its argument to Offset and returns DragGestureDetectorKt.b
 * of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class DragGestureDetectorOffsetConverter implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return DragGestureDetectorKt.b((Offset) p1);
    }
}
