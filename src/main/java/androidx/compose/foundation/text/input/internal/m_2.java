/*
 * Zero-argument function that calls the static y3 of CoreTextFieldSemanticsModifierNode with the
 * stored node and returns its result whenever invoked.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class m_2 implements Function0 {
    public final CoreTextFieldSemanticsModifierNode a;

    public m_2(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode) {
        this.a = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke() {
        return CoreTextFieldSemanticsModifierNode.y3(this.a);
    }
}
