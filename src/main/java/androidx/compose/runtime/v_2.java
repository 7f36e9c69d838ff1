/*
 * Zero-argument function holding a MutableScatterSet and a composition; invoke passes both to
 * Recomposer.C, which sees the set's contents as they stand at invoke time.
 */
package androidx.compose.runtime;

import androidx.collection.MutableScatterSet;

import kotlin.jvm.functions.Function0;

public final class v_2 implements Function0 {
    public final MutableScatterSet a;
    public final ControlledComposition b;

    public v_2(MutableScatterSet modifiedInvalidations, ControlledComposition composition) {
        this.a = modifiedInvalidations;
        this.b = composition;
    }

    @Override
    public final Object invoke() {
        return Recomposer.C(this.a, this.b);
    }
}
