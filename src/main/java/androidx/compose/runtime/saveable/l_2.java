/*
 * Zero-argument function that calls SaveableStateRegistryWrapper.c on the wrapper captured at
 * construction and returns whatever that call produces.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function0;

public final class l_2 implements Function0 {
    public final SaveableStateRegistryWrapper a;

    public l_2(SaveableStateRegistryWrapper wrapper) {
        this.a = wrapper;
    }

    @Override
    public final Object invoke() {
        return SaveableStateRegistryWrapper.c(this.a);
    }
}
