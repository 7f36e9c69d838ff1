/*
 * Callback over a float AnimationScope that hands the scope to a static handler with a fixed
 * float, two shared FloatRefs and an AnchoredDragScope.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref

public class f_2(
    @JvmField public final val  a: Float,
    @JvmField public final val  b: Ref.FloatRef,
    @JvmField public final val  c: AnchoredDragScope,
    @JvmField public final val  d: Ref.FloatRef
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {
    public override fun invoke(p1: AnimationScope<Float, AnimationVector1D>) {
        return `AnchoredDraggableKt$animateToWithDecay$2`.h(a, b, c, d, p1)
    }
}
