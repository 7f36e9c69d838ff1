/*
 * Two-float callback that forwards both values to a static handler along with a shared FloatRef, a
 * ScrollingLogic and a NestedScrollScope.
 */
package androidx.compose.foundation.gestures

import kotlin.jvm.internal.Ref

public class b0_2(
    @JvmField public final val  a: Ref.FloatRef,
    @JvmField public final val  b: ScrollingLogic,
    @JvmField public final val  c: NestedScrollScope
) : Function2<Float, Float, Unit> {
    public override fun invoke(p1: Float, p2: Float) {
        return `ScrollableKt$semanticsScrollBy$2`.h(a, b, c, p1, p2)
    }
}
