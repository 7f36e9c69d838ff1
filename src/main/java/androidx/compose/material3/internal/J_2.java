/*
 * Stateless one-argument function that casts its argument to TraversableNode and returns
 * ChildSemanticsNode.j3 for it.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function1;

public final class J_2 implements Function1 {
    public J_2() {
    }

    @Override
    public final Object invoke(Object node) {
        return ChildSemanticsNode.j3((TraversableNode) node);
    }
}
