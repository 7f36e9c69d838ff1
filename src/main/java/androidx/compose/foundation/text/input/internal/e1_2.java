/*
 * Kotlin one-argument function that casts its argument to DragAndDropEvent and passes it, with the
 * stored TextFieldDecoratorModifierNode, to the static J3, returning that result unchanged.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.draganddrop.DragAndDropEvent;

import kotlin.jvm.functions.Function1;

public final class e1_2 implements Function1 {
    public final TextFieldDecoratorModifierNode a;

    public e1_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object event) {
        return TextFieldDecoratorModifierNode.J3(this.a, (DragAndDropEvent) event);
    }
}
