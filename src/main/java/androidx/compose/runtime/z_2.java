/*
 * One-argument function bound to a MutableScatterSet; invoke passes that set and the untyped value
 * to SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.i, reusing the same set on every call.
 */
package androidx.compose.runtime;

import androidx.collection.MutableScatterSet;

import kotlin.jvm.functions.Function1;

public final class z_2 implements Function1 {
    public final MutableScatterSet a;

    public z_2(MutableScatterSet invalidSet) {
        this.a = invalidSet;
    }

    @Override
    public final Object invoke(Object value) {
        return SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.i(this.a, value);
    }
}
