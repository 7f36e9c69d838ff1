/*
 * Three-argument function that casts its arguments to Integer, Integer and Boolean and passes them
 * after the stored TextFieldDecoratorModifierNode to the static F3, returning its result.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function3;

public final class m1_2 implements Function3 {
    public final TextFieldDecoratorModifierNode a;

    public m1_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object start, Object end, Object flag) {
        return TextFieldDecoratorModifierNode.F3(this.a, (Integer) start, (Integer) end, (Boolean) flag);
    }
}
