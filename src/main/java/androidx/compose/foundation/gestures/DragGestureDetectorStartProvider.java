/*
 * No-argument function object that returns DragGestureDetectorKt.a() each time it is invoked.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class DragGestureDetectorStartProvider implements Function0 {
    @Override
    public final Object invoke() {
        return DragGestureDetectorKt.a();
    }
}
