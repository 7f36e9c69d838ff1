/*
 * One-argument function that casts its argument to List and passes it, with the stored
 * TextFieldDecoratorModifierNode, to the static v3, returning that result unchanged.
 */
package androidx.compose.foundation.text.input.internal;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class j1_2 implements Function1 {
    public final TextFieldDecoratorModifierNode a;

    public j1_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object list) {
        return TextFieldDecoratorModifierNode.v3(this.a, (List) list);
    }
}
