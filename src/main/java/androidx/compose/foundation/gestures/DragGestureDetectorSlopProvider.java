/*
 * No-argument function object that returns DragGestureDetectorKt.f() each time it is invoked.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class DragGestureDetectorSlopProvider implements Function0 {
    @Override
    public final Object invoke() {
        return DragGestureDetectorKt.f();
    }
}
