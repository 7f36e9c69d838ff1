/*
 * Stateless function object that casts its argument to Velocity and returns Draggable2DKt.b of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Velocity;

import kotlin.jvm.functions.Function1;

public final class Draggable2DVelocityConverter implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return Draggable2DKt.b((Velocity) p1);
    }
}
