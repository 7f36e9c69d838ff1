/*
 * Stateless function object that casts its argument to Float and returns TargetedFlingBehaviorKt.a
 * of it.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class TargetedFlingFloatHandler implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return TargetedFlingBehaviorKt.a((Float) p1);
    }
}
