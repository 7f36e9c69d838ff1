/*
 * Wraps a CoreTextFieldSemanticsModifierNode as a no-argument function; invoking it passes the
 * stored node to the static CoreTextFieldSemanticsModifierNode.u3 and returns that result.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class y_2 implements Function0 {
    public final CoreTextFieldSemanticsModifierNode a;

    public y_2(CoreTextFieldSemanticsModifierNode semanticsNode) {
        this.a = semanticsNode;
    }

    @Override
    public final Object invoke() {
        return CoreTextFieldSemanticsModifierNode.u3(this.a);
    }
}
