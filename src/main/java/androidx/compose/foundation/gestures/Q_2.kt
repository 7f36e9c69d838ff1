/*
 * Callback over a float AnimationScope. Each call hands the scope to MouseWheelScrollingLogic.b
 * together with a shared FloatRef, the logic instance, a nested scroll scope and a float-to-float
 * function, all captured at construction.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref

public class Q_2(
    @JvmField public final val  a: Ref.FloatRef,
    @JvmField public final val  b: MouseWheelScrollingLogic,
    @JvmField public final val  c: NestedScrollScope,
    @JvmField public final val  d: (Float) -> Float
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {
    public override fun invoke(p1: AnimationScope<Float, AnimationVector1D>) {
        return MouseWheelScrollingLogic.b(a, b, c, d, p1)
    }
}
