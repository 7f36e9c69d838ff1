/*
 * Kotlin one-argument function that casts its argument to KeyCommand and passes it with the stored
 * TextFieldDecoratorModifierNode to the static z3, returning that result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.KeyCommand;

import kotlin.jvm.functions.Function1;

public final class f1_2 implements Function1 {
    public final TextFieldDecoratorModifierNode a;

    public f1_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object command) {
        return TextFieldDecoratorModifierNode.z3(this.a, (KeyCommand) command);
    }
}
