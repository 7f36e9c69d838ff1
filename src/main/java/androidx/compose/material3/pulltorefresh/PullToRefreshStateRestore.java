/*
 * Restores state by casting the saved value to Float and passing it to PullToRefreshStateImpl.g. A
 * value of any other type throws ClassCastException.
 */
package androidx.compose.material3.pulltorefresh;

import kotlin.jvm.functions.Function1;

public final class PullToRefreshStateRestore implements Function1 {
    @Override
    public final Object invoke(Object savedValue) {
        return PullToRefreshStateImpl.g((Float) savedValue);
    }
}
