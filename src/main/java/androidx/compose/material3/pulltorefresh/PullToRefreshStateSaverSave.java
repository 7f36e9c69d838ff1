/*
 * Saves state by casting the scope and the state to SaverScope and PullToRefreshStateImpl, then
 * returning PullToRefreshStateImpl.f's result.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class PullToRefreshStateSaverSave implements Function2 {
    @Override
    public final Object invoke(Object saverScope, Object state) {
        return PullToRefreshStateImpl.f((SaverScope) saverScope, (PullToRefreshStateImpl) state);
    }
}
