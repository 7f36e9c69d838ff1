/*
 * Wraps a CoreTextFieldSemanticsModifierNode as a no-argument function; invoking it passes the
 * stored node to the static CoreTextFieldSemanticsModifierNode.o3 and returns that result
 * unchanged.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class x_2 implements Function0 {
    public final CoreTextFieldSemanticsModifierNode a;

    public x_2(CoreTextFieldSemanticsModifierNode semanticsNode) {
        this.a = semanticsNode;
    }

    @Override
    public final Object invoke() {
        return CoreTextFieldSemanticsModifierNode.o3(this.a);
    }
}
