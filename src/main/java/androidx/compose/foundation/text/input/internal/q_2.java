/*
 * Zero-argument function that passes the stored CoreTextFieldSemanticsModifierNode to the static
 * A3 and returns its result each time it is invoked.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class q_2 implements Function0 {
    public final CoreTextFieldSemanticsModifierNode a;

    public q_2(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode) {
        this.a = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke() {
        return CoreTextFieldSemanticsModifierNode.A3(this.a);
    }
}
