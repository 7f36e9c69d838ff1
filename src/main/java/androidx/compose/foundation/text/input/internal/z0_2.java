/*
 * Captures a start and end offset and exposes them as a one-argument function over a
 * TextFieldBuffer. Invoke casts the argument and passes both offsets, then the buffer, to
 * ImeEditCommand_androidKt.f.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function1;

public final class z0_2 implements Function1 {
    public final int a;
    public final int b;

    public z0_2(int startOffset, int endOffset) {
        this.a = startOffset;
        this.b = endOffset;
    }

    @Override
    public final Object invoke(Object buffer) {
        return ImeEditCommand_androidKt.f(this.a, this.b, (TextFieldBuffer) buffer);
    }
}
