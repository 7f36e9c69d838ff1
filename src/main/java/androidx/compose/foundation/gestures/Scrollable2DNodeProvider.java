/*
 * Holds a Scrollable2DNode and, on each no-argument invoke, returns the static Scrollable2DNode.O3
 * applied to that node.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class Scrollable2DNodeProvider implements Function0 {
    public final Scrollable2DNode node;

    public Scrollable2DNodeProvider(Scrollable2DNode scrollable2DNode) {
        this.node = scrollable2DNode;
    }

    @Override
    public final Object invoke() {
        return Scrollable2DNode.O3(this.node);
    }
}
