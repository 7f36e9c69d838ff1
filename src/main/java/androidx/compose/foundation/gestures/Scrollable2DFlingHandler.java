/*
 * Holds a Scrollable2DNode as a two-argument function: invoke casts both arguments to Float and
 * returns Scrollable2DNode.P3 of the node and them.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function2;

public final class Scrollable2DFlingHandler implements Function2 {
    public final Scrollable2DNode node;

    public Scrollable2DFlingHandler(Scrollable2DNode scrollable2DNode) {
        this.node = scrollable2DNode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Scrollable2DNode.P3(this.node, (Float) p1, (Float) p2);
    }
}
