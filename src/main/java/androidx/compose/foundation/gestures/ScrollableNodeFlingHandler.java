/*
 * Holds a ScrollableNode as a two-argument function: invoke casts both arguments to Float and
 * returns ScrollableNode.Q3 of the node and them.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function2;

public final class ScrollableNodeFlingHandler implements Function2 {
    public final ScrollableNode node;

    public ScrollableNodeFlingHandler(ScrollableNode scrollableNode) {
        this.node = scrollableNode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ScrollableNode.Q3(this.node, (Float) p1, (Float) p2);
    }
}
