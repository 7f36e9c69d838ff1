/*
 * Two-offset callback that forwards both offsets to a static handler along with a shared LongRef
 * and a Scroll2DScope, returning Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

public class V_2(
    @JvmField public final val  a: Ref.LongRef,
    @JvmField public final val  b: Scroll2DScope
) : Function2<Offset, Offset, Unit> {
    public override fun invoke(p1: Offset, p2: Offset) {
        return `ScrollExtensionsKt$animateScrollBy$4`.h(a, b, p1, p2)
    }
}
