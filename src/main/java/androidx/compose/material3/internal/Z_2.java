/*
 * Holds a Compose State and, on each invoke, returns TextFieldImplKt.f called with that state
 * object.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class Z_2 implements Function0 {
    public final State a;

    public Z_2(State state) {
        this.a = state;
    }

    @Override
    public final Object invoke() {
        return TextFieldImplKt.f(this.a);
    }
}
