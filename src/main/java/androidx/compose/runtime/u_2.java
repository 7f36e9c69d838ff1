/*
 * One-argument function capturing a recomposer, two lists and a frame signal; invoke unboxes its
 * argument as a Long frame time and forwards it after the captured values to Recomposer.E.
 */
package androidx.compose.runtime;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class u_2 implements Function1 {
    public final Recomposer a;
    public final List b;
    public final List c;
    public final ProduceFrameSignal d;

    public u_2(Recomposer recomposer, List toApply, List toRecord, ProduceFrameSignal frameSignal) {
        this.a = recomposer;
        this.b = toApply;
        this.c = toRecord;
        this.d = frameSignal;
    }

    @Override
    public final Object invoke(Object frameTime) {
        // A null or non-Long argument fails at unboxing before Recomposer.E runs.
        return Recomposer.E(this.a, this.b, this.c, this.d, ((Long) frameTime).longValue());
    }
}
