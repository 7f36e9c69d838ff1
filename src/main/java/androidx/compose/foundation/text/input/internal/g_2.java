/*
 * Runnable that captures an IntConsumer and an int and, only when run, passes both to
 * Api34LegacyPerformHandwritingGestureImpl.a in that order.
 */
package androidx.compose.foundation.text.input.internal;

import java.util.function.IntConsumer;

public final class g_2 implements Runnable {
    public final IntConsumer a;
    public final int b;

    public g_2(IntConsumer intConsumer, int value) {
        this.a = intConsumer;
        this.b = value;
    }

    @Override
    public final void run() {
        Api34LegacyPerformHandwritingGestureImpl.a(this.a, this.b);
    }
}
