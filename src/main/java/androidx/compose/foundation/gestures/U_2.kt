/*
 * Two-float callback that forwards both values to a static handler along with a shared FloatRef
 * and a ScrollScope.
 */
package androidx.compose.foundation.gestures

import kotlin.jvm.internal.Ref

public class U_2(
    @JvmField public final val  a: Ref.FloatRef,
    @JvmField public final val  b: ScrollScope
) : Function2<Float, Float, Unit> {
    public override fun invoke(p1: Float, p2: Float) {
        return `ScrollExtensionsKt$animateScrollBy$2`.h(a, b, p1, p2)
    }
}
