/*
 * One-argument function bound to a composition and a MutableScatterSet held by reference; invoke
 * passes both with the value to Recomposer.A, so the caller and that call share one set.
 */
package androidx.compose.runtime;

import androidx.collection.MutableScatterSet;

import kotlin.jvm.functions.Function1;

public final class t_2 implements Function1 {
    public final ControlledComposition a;
    public final MutableScatterSet b;

    public t_2(ControlledComposition composition, MutableScatterSet compositionChanges) {
        this.a = composition;
        this.b = compositionChanges;
    }

    @Override
    public final Object invoke(Object value) {
        return Recomposer.A(this.a, this.b, value);
    }
}
