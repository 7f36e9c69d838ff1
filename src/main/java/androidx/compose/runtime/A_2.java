/*
 * Adapts a two-argument function call for the snapshot-flow helper: invoke casts its arguments to
 * a Set of changes and a Snapshot, then passes them with the captured observer to
 * SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.h.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.Set;

import kotlin.jvm.functions.Function2;
import observers.SnapshotObserver;

public final class A_2 implements Function2 {
    public final SnapshotObserver a;

    public A_2(SnapshotObserver observer) {
        this.a = observer;
    }

    @Override
    public final Object invoke(Object changes, Object snapshot) {
        return SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.h(this.a, (Set) changes, (Snapshot) snapshot);
    }
}
