/*
 * Zero-argument function holding a TextFieldSelectionState and a TextFieldDecoratorModifierNode;
 * invoke passes both, selection state first, to the static h of
 * TextFieldDecoratorModifierNode$pointerInputNode$1$1 and returns its result unchanged.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import kotlin.jvm.functions.Function0;

public final class q1_2 implements Function0 {
    public final TextFieldSelectionState a;
    public final TextFieldDecoratorModifierNode b;

    public q1_2(TextFieldSelectionState textFieldSelectionState, TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = textFieldSelectionState;
        this.b = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke() {
        return TextFieldDecoratorModifierNode$pointerInputNode$1$1.h(this.a, this.b);
    }
}
