/*
 * One-argument function bound to a SaveableStateHolderImpl; invoke forwards that holder and the
 * untyped key to SaveableStateHolderImpl.f and returns its result.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function1;

public final class g_2 implements Function1 {
    public final SaveableStateHolderImpl a;

    public g_2(SaveableStateHolderImpl holder) {
        this.a = holder;
    }

    @Override
    public final Object invoke(Object key) {
        return SaveableStateHolderImpl.f(this.a, key);
    }
}
