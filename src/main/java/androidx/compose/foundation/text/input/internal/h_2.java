/*
 * Runnable pairing an IntConsumer with an int; run passes both to
 * Api34PerformHandwritingGestureImpl.a, deferring that call until run is invoked.
 */
package androidx.compose.foundation.text.input.internal;

import java.util.function.IntConsumer;

public final class h_2 implements Runnable {
    public final IntConsumer a;
    public final int b;

    public h_2(IntConsumer intConsumer, int value) {
        this.a = intConsumer;
        this.b = value;
    }

    @Override
    public final void run() {
        Api34PerformHandwritingGestureImpl.a(this.a, this.b);
    }
}
