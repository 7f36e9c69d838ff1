/*
 * Pairs a TransformedTextFieldState with an OutputTransformation and exposes them as a no-argument
 * function. Each invoke passes both, state first, to the static TransformedTextFieldState.a and
 * returns its result; nothing is cached between calls.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.OutputTransformation;

import kotlin.jvm.functions.Function0;

public final class z1_2 implements Function0 {
    public final TransformedTextFieldState a;
    public final OutputTransformation b;

    public z1_2(TransformedTextFieldState transformedState, OutputTransformation outputTransformation) {
        this.a = transformedState;
        this.b = outputTransformation;
    }

    @Override
    public final Object invoke() {
        return TransformedTextFieldState.a(this.a, this.b);
    }
}
