/*
 * One-argument function fixed to a boolean and a TextFieldDecoratorModifierNode; invoke casts its
 * argument to AnnotatedString and passes all three, boolean first, to the static t3, returning its
 * result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class k1_2 implements Function1 {
    public final boolean a;
    public final TextFieldDecoratorModifierNode b;

    public k1_2(boolean flag, TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = flag;
        this.b = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object text) {
        return TextFieldDecoratorModifierNode.t3(this.a, this.b, (AnnotatedString) text);
    }
}
