/*
 * Callback over a float AnimationScope that hands the scope to a static handler with a shared
 * FloatRef and a TransformScope; the ref is passed by reference, not copied.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref

public class o0_2(
    @JvmField public final val  a: Ref.FloatRef,
    @JvmField public final val  b: TransformScope
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {
    public override fun invoke(p1: AnimationScope<Float, AnimationVector1D>) {
        return `TransformableStateKt$animateZoomBy$3`.h(a, b, p1)
    }
}
