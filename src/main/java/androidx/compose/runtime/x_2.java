/*
 * Two-argument function bound to a recomposer; invoke casts its arguments to a Set of changes and
 * a Snapshot and passes them with the recomposer to Recomposer$recompositionRunner$2.h.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class x_2 implements Function2 {
    public final Recomposer a;

    public x_2(Recomposer recomposer) {
        this.a = recomposer;
    }

    @Override
    public final Object invoke(Object changes, Object snapshot) {
        return Recomposer$recompositionRunner$2.h(this.a, (Set) changes, (Snapshot) snapshot);
    }
}
