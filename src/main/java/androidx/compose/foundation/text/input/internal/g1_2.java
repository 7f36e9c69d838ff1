/*
 * Zero-argument function that calls the static M3 with the stored TextFieldDecoratorModifierNode
 * and returns its result, so the call waits until invoke runs.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class g1_2 implements Function0 {
    public final TextFieldDecoratorModifierNode a;

    public g1_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke() {
        return TextFieldDecoratorModifierNode.M3(this.a);
    }
}
