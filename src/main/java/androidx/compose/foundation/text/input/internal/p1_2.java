/*
 * Zero-argument function that passes the stored TextFieldDecoratorModifierNode to the static u3
 * and returns its result unchanged whenever invoked.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class p1_2 implements Function0 {
    public final TextFieldDecoratorModifierNode a;

    public p1_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke() {
        return TextFieldDecoratorModifierNode.u3(this.a);
    }
}
