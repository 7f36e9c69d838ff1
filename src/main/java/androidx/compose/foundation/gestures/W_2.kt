/*
 * Two-offset callback that forwards both offsets to a static handler along with a shared LongRef
 * and a NestedScrollScope, returning Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

public class W_2(
    @JvmField public final val  a: Ref.LongRef,
    @JvmField public final val  b: NestedScrollScope
) : Function2<Offset, Offset, Unit> {
    public override fun invoke(p1: Offset, p2: Offset) {
        return `Scrollable2DKt$semanticsScrollBy$2`.h(a, b, p1, p2)
    }
}
