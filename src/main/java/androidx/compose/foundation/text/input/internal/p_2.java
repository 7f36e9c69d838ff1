/*
 * Zero-argument function that passes the stored CoreTextFieldSemanticsModifierNode to the static
 * t3 and returns its result each time it is invoked.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class p_2 implements Function0 {
    public final CoreTextFieldSemanticsModifierNode a;

    public p_2(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode) {
        this.a = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke() {
        return CoreTextFieldSemanticsModifierNode.t3(this.a);
    }
}
