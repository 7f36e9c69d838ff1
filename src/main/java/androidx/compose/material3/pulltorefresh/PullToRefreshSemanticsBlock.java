/*
 * Acts as a semantics block. It captures a progress producer and passes it, with the
 * SemanticsPropertyReceiver, to PullToRefreshKt.c.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class PullToRefreshSemanticsBlock implements Function1 {
    /**
     * Keeping the producer means the value is read each time semantics are built, not when this
     * object is made.
     */
    public final FloatProducer progress;

    public PullToRefreshSemanticsBlock(FloatProducer floatProducer) {
        this.progress = floatProducer;
    }

    @Override
    public final Object invoke(Object receiver) {
        return PullToRefreshKt.c(this.progress, (SemanticsPropertyReceiver) receiver);
    }
}
