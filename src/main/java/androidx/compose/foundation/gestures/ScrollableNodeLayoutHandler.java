/*
 * Holds a ScrollableNode; invoke casts its argument to LayoutCoordinates and returns the static
 * ScrollableNode.O3 called with the node and those coordinates.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class ScrollableNodeLayoutHandler implements Function1 {
    public final ScrollableNode node;

    public ScrollableNodeLayoutHandler(ScrollableNode scrollableNode) {
        this.node = scrollableNode;
    }

    @Override
    public final Object invoke(Object p1) {
        return ScrollableNode.O3(this.node, (LayoutCoordinates) p1);
    }
}
