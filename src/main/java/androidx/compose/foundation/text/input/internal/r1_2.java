/*
 * Zero-argument function that passes the stored TextFieldDecoratorModifierNode to the static h of
 * TextFieldDecoratorModifierNode$pointerInputNode$1$1$1$2 and returns its result.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class r1_2 implements Function0 {
    public final TextFieldDecoratorModifierNode a;

    public r1_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke() {
        return TextFieldDecoratorModifierNode$pointerInputNode$1$1$1$2.h(this.a);
    }
}
