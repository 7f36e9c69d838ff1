/*
 * Holds a ScrollableNode and, on each no-argument invoke, returns the static ScrollableNode.P3
 * applied to that node.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class ScrollableNodeProvider implements Function0 {
    public final ScrollableNode node;

    public ScrollableNodeProvider(ScrollableNode scrollableNode) {
        this.node = scrollableNode;
    }

    @Override
    public final Object invoke() {
        return ScrollableNode.P3(this.node);
    }
}
