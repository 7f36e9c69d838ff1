/*
 * One-argument function that casts its argument to List and passes it, after the stored
 * CoreTextFieldSemanticsModifierNode, to the static x3, returning that result unchanged.
 */
package androidx.compose.foundation.text.input.internal;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class t_2 implements Function1 {
    public final CoreTextFieldSemanticsModifierNode a;

    public t_2(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode) {
        this.a = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke(Object list) {
        return CoreTextFieldSemanticsModifierNode.x3(this.a, (List) list);
    }
}
