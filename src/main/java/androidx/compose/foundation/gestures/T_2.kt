/*
 * Float-to-float function that passes each input to a static handler with captured mouse-wheel
 * logic, scrolling logic and shared object, float and boolean refs, then returns the handler's
 * result unchanged.
 */
package androidx.compose.foundation.gestures

import kotlin.jvm.internal.Ref

public class T_2(
    @JvmField public final val  a: MouseWheelScrollingLogic,
    @JvmField public final val  b: Ref.ObjectRef<*>,
    @JvmField public final val  c: Ref.FloatRef,
    @JvmField public final val  d: ScrollingLogic,
    @JvmField public final val  e: Ref.BooleanRef
) : Function1<Float, Float> {
    public override fun invoke(p1: Float): Float {
        return `MouseWheelScrollingLogic$dispatchMouseWheelScroll$3`.h(
            a,
            b,
            c,
            d,
            e,
            p1
        )
    }
}
