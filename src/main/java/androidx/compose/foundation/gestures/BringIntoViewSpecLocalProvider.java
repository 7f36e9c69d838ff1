/*
 * Stateless function object that casts its argument to CompositionLocalAccessorScope and returns
 * BringIntoViewSpec_androidKt.a of that scope.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.CompositionLocalAccessorScope;

import kotlin.jvm.functions.Function1;

public final class BringIntoViewSpecLocalProvider implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return BringIntoViewSpec_androidKt.a((CompositionLocalAccessorScope) p1);
    }
}
