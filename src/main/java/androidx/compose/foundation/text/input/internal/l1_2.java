/*
 * One-argument function holding a boolean and a TextFieldDecoratorModifierNode; invoke casts its
 * argument to AnnotatedString and calls the static p3 with the boolean, node and text in that
 * order.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class l1_2 implements Function1 {
    public final boolean a;
    public final TextFieldDecoratorModifierNode b;

    public l1_2(boolean flag, TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = flag;
        this.b = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object text) {
        return TextFieldDecoratorModifierNode.p3(this.a, this.b, (AnnotatedString) text);
    }
}
