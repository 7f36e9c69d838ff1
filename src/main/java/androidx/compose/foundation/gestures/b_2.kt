/*
 * Two-float callback that forwards both values to AnchoredDraggableKt.d along with the captured
 * AnchoredDragScope and a shared FloatRef.
 */
package androidx.compose.foundation.gestures

import kotlin.jvm.internal.Ref

public class b_2(
    @JvmField public final val  a: AnchoredDragScope,
    @JvmField public final val  b: Ref.FloatRef
) : Function2<Float, Float, Unit> {
    public override fun invoke(p1: Float, p2: Float) {
        return AnchoredDraggableKt.d(a, b, p1, p2)
    }
}
