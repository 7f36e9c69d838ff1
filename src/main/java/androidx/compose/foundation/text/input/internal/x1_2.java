/*
 * Adapts a TextLayoutState into a no-argument function: each invoke returns TextLayoutState.a
 * called with the stored state.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class x1_2 implements Function0 {
    public final TextLayoutState a;

    public x1_2(TextLayoutState textLayoutState) {
        this.a = textLayoutState;
    }

    @Override
    public final Object invoke() {
        return TextLayoutState.a(this.a);
    }
}
