/*
 * Zero-argument function that passes the stored TextFieldDecoratorModifierNode to the static h of
 * TextFieldDecoratorModifierNode$startInputSession$1$1 and returns its result.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class s1_2 implements Function0 {
    public final TextFieldDecoratorModifierNode a;

    public s1_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke() {
        return TextFieldDecoratorModifierNode$startInputSession$1$1.h(this.a);
    }
}
