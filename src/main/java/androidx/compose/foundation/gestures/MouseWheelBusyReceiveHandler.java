/*
 * Stateless function object that casts its argument to Long and returns
 * MouseWheelScrollingLogic$busyReceive$2$job$1.h of it.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class MouseWheelBusyReceiveHandler implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return MouseWheelScrollingLogic$busyReceive$2$job$1.h((Long) p1);
    }
}
