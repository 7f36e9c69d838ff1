/*
 * One-argument function holding a CoreTextFieldSemanticsModifierNode and a
 * SemanticsPropertyReceiver; invoke casts its argument to AnnotatedString and calls the static r3
 * with node, receiver and text in that order, returning its result; a non-AnnotatedString argument
 * throws ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class v_2 implements Function1 {
    public final CoreTextFieldSemanticsModifierNode a;
    public final SemanticsPropertyReceiver b;

    public v_2(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode, SemanticsPropertyReceiver semanticsPropertyReceiver) {
        this.a = coreTextFieldSemanticsModifierNode;
        this.b = semanticsPropertyReceiver;
    }

    @Override
    public final Object invoke(Object text) {
        return CoreTextFieldSemanticsModifierNode.r3(this.a, this.b, (AnnotatedString) text);
    }
}
