/*
 * Callback taking a pointer change and an offset; it forwards both to a static handler along with
 * a captured DragGestureNode, a shared LongRef and a VelocityTracker.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.jvm.internal.Ref

public class H_2(
    @JvmField public final val  a: DragGestureNode,
    @JvmField public final val  b: Ref.LongRef,
    @JvmField public final val  c: VelocityTracker
) : Function2<PointerInputChange, Offset, Unit> {
    /**
     * b is the same LongRef object the creator holds, so any write the handler makes through it is
     * seen there too.
     */
    public override fun invoke(p1: PointerInputChange, p2: Offset) {
        return `DragGestureNode$initializePointerInputNode$1`.c(a, b, c, p1, p2)
    }
}
