/*
 * No-argument function object with no stored state that returns DragGestureDetectorKt.d() on each
 * invoke.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class DragGestureDetectorDefaultProvider implements Function0 {
    @Override
    public final Object invoke() {
        return DragGestureDetectorKt.d();
    }
}
