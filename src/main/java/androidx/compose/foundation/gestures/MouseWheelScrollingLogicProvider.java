/*
 * Holds one SnapshotObserver, fixed at construction, and on each no-argument invoke returns
 * MouseWheelScrollingLogic.a called with that observer.
 */
package androidx.compose.foundation.gestures;

import snapshot.SnapshotObserver;

import kotlin.jvm.functions.Function0;

public final class MouseWheelScrollingLogicProvider implements Function0 {
    public final SnapshotObserver source;

    public MouseWheelScrollingLogicProvider(SnapshotObserver snapshotObserver) {
        this.source = snapshotObserver;
    }

    @Override
    public final Object invoke() {
        return MouseWheelScrollingLogic.a(this.source);
    }
}
