/*
 * Zero-argument function storing a TextFieldDecoratorModifierNode and an int fixed at
 * construction; invoke passes both to the static y3 and returns its result unchanged.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class h1_2 implements Function0 {
    public final TextFieldDecoratorModifierNode a;
    public final int b;

    public h1_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int value) {
        this.a = textFieldDecoratorModifierNode;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        return TextFieldDecoratorModifierNode.y3(this.a, this.b);
    }
}
