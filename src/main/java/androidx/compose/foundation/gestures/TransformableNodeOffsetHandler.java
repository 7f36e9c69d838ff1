/*
 * Holds a TransformableNode; invoke casts its argument to Offset and returns the static
 * TransformableNode.o3 called with the node and that offset.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class TransformableNodeOffsetHandler implements Function1 {
    public final TransformableNode node;

    public TransformableNodeOffsetHandler(TransformableNode transformableNode) {
        this.node = transformableNode;
    }

    @Override
    public final Object invoke(Object p1) {
        return TransformableNode.o3(this.node, (Offset) p1);
    }
}
