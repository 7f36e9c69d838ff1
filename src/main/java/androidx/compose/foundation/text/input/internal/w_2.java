/*
 * Three-argument function that casts its arguments to Integer, Integer and Boolean and passes them
 * after the stored CoreTextFieldSemanticsModifierNode to the static w3, returning its result.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function3;

public final class w_2 implements Function3 {
    public final CoreTextFieldSemanticsModifierNode a;

    public w_2(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode) {
        this.a = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke(Object start, Object end, Object flag) {
        return CoreTextFieldSemanticsModifierNode.w3(this.a, (Integer) start, (Integer) end, (Boolean) flag);
    }
}
