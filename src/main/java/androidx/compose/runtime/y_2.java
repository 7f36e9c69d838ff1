/*
 * One-argument function that carries a recomposer plus eight collections into a per-frame call;
 * invoke unboxes its argument as a Long frame time and passes the recomposer, the eight
 * collections in field order and that time to Recomposer$runRecomposeAndApplyChanges$2.h.
 */
package androidx.compose.runtime;

import androidx.collection.MutableScatterSet;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class y_2 implements Function1 {
    public final Recomposer a;
    public final MutableScatterSet b;
    public final MutableScatterSet c;
    public final List d;
    public final List e;
    public final MutableScatterSet f;
    public final List g;
    public final MutableScatterSet h;
    public final Set i;

    public y_2(Recomposer recomposer, MutableScatterSet changedValues, MutableScatterSet changedProviders, List compositionsToApply, List toRecompose, MutableScatterSet invalidationsRequested, List compositionsToAnimate, MutableScatterSet failedCompositions, Set knownCompositions) {
        // Each collection is stored by reference without copying, so the creator and every invoke
        // work on the same instances.
        this.a = recomposer;
        this.b = changedValues;
        this.c = changedProviders;
        this.d = compositionsToApply;
        this.e = toRecompose;
        this.f = invalidationsRequested;
        this.g = compositionsToAnimate;
        this.h = failedCompositions;
        this.i = knownCompositions;
    }

    @Override
    public final Object invoke(Object frameTime) {
        // A null or non-Long argument fails at unboxing before the call is made.
        return Recomposer$runRecomposeAndApplyChanges$2.h(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, ((Long) frameTime).longValue());
    }
}
