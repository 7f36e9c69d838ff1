/*
 * Listener for TextFieldState IME notifications that forwards both TextFieldCharSequence values
 * and the flag, in the order received, after the stored ComposeInputMethodManager, to the static h
 * of the platform input-session helper.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;

public final class e_2 implements TextFieldState.NotifyImeListener {
    public final ComposeInputMethodManager a;

    public e_2(ComposeInputMethodManager composeInputMethodManager) {
        this.a = composeInputMethodManager;
    }

    @Override
    public final void a(TextFieldCharSequence sequence, TextFieldCharSequence otherSequence, boolean flag) {
        AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$1.h(this.a, sequence, otherSequence, flag);
    }
}
