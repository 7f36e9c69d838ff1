/*
 * Captures a SemanticsPropertyReceiver and serves as a callback over TraversableNode values; each
 * invoke casts the node and returns ChildSemanticsNode.i3 applied to the receiver and that node.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class I_2 implements Function1 {
    public final SemanticsPropertyReceiver a;

    public I_2(SemanticsPropertyReceiver receiver) {
        this.a = receiver;
    }

    @Override
    public final Object invoke(Object node) {
        return ChildSemanticsNode.i3(this.a, (TraversableNode) node);
    }
}
