/*
 * Zero-argument function that passes the stored TextFieldDecoratorModifierNode to the static A3
 * and returns its result unchanged whenever invoked.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class i1_2 implements Function0 {
    public final TextFieldDecoratorModifierNode a;

    public i1_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke() {
        return TextFieldDecoratorModifierNode.A3(this.a);
    }
}
