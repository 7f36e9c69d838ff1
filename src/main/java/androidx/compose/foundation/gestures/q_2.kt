/*
 * Callback over a float AnimationScope that hands the scope to a static handler with two shared
 * FloatRefs, a ScrollScope and the DefaultFlingBehavior instance, all captured once at
 * construction.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref

public class q_2(
    @JvmField public final val  a: Ref.FloatRef,
    @JvmField public final val  b: ScrollScope,
    @JvmField public final val  c: Ref.FloatRef,
    @JvmField public final val  d: DefaultFlingBehavior
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {
    public override fun invoke(p1: AnimationScope<Float, AnimationVector1D>) {
        return `DefaultFlingBehavior$performFling$2`.h(a, b, c, d, p1)
    }
}
