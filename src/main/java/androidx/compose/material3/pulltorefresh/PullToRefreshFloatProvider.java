/*
 * Adapts a FloatProducer into a no-argument Kotlin function. Each invoke returns
 * PullToRefreshKt.a's result for the captured producer.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.material3.internal.FloatProducer;

import kotlin.jvm.functions.Function0;

public final class PullToRefreshFloatProvider implements Function0 {
    public final FloatProducer progress;

    public PullToRefreshFloatProvider(FloatProducer floatProducer) {
        this.progress = floatProducer;
    }

    @Override
    public final Object invoke() {
        return PullToRefreshKt.a(this.progress);
    }
}
