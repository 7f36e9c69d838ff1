/*
 * Zero-argument function capturing a TextFieldDecoratorModifierNode and an int at construction;
 * invoke passes both to the static r3 and returns its result.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class n1_2 implements Function0 {
    public final TextFieldDecoratorModifierNode a;
    public final int b;

    public n1_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int value) {
        this.a = textFieldDecoratorModifierNode;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        return TextFieldDecoratorModifierNode.r3(this.a, this.b);
    }
}
