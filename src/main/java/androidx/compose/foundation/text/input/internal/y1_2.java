/*
 * Implements TextFieldState.NotifyImeListener by binding a downstream listener and a
 * TransformedTextFieldState at construction. Every callback forwards the old value, new value and
 * flag to TransformedTextFieldState.b, after both captured objects, listener first and then the
 * state.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;

public final class y1_2 implements TextFieldState.NotifyImeListener {
    public final TextFieldState.NotifyImeListener a;
    public final TransformedTextFieldState b;

    public y1_2(TextFieldState.NotifyImeListener listener, TransformedTextFieldState transformedState) {
        this.a = listener;
        this.b = transformedState;
    }

    @Override
    public final void a(TextFieldCharSequence oldValue, TextFieldCharSequence newValue, boolean flag) {
        TransformedTextFieldState.b(this.a, this.b, oldValue, newValue, flag);
    }
}
