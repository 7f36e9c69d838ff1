/*
 * Supplies indicator progress as a FloatProducer. Each invoke returns
 * PullToRefreshDefaults$Indicator$1$1.b for the captured PullToRefreshState.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.material3.internal.FloatProducer;

public final class PullToRefreshIndicatorProgressProducer implements FloatProducer {
    public final PullToRefreshState state;

    public PullToRefreshIndicatorProgressProducer(PullToRefreshState pullToRefreshState) {
        this.state = pullToRefreshState;
    }

    @Override
    public final float invoke() {
        return PullToRefreshDefaults$Indicator$1$1.b(this.state);
    }
}
