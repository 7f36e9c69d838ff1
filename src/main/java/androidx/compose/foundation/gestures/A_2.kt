/*
 * Adapts a callback taking a pointer change and a float to a static handler, passing along a
 * captured shared FloatRef.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

public class A_2(
    @JvmField public final val  a: Ref.FloatRef
) : Function2<PointerInputChange, Float, Unit> {
    public override fun invoke(p1: PointerInputChange, p2: Float) {
        return `DragGestureDetectorKt$detectVerticalDragGestures$5`.h(a, p1, p2)
    }
}
