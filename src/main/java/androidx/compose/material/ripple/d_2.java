/*
 * Holds a Compose State and, on each invoke, returns RippleIndicationInstance.d called with that
 * state object.
 */
package androidx.compose.material.ripple;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    public final State a;

    public d_2(State state) {
        this.a = state;
    }

    @Override
    public final Object invoke() {
        return RippleIndicationInstance.d(this.a);
    }
}
