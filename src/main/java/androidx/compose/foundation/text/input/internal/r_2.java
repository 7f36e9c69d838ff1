/*
 * One-argument function that casts its argument to AnnotatedString and passes it, after the stored
 * CoreTextFieldSemanticsModifierNode, to the static v3, returning that result unchanged.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class r_2 implements Function1 {
    public final CoreTextFieldSemanticsModifierNode a;

    public r_2(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode) {
        this.a = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke(Object text) {
        return CoreTextFieldSemanticsModifierNode.v3(this.a, (AnnotatedString) text);
    }
}
