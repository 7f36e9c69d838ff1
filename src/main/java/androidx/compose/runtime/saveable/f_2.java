/*
 * Stateless one-argument function that casts its argument to Map and returns
 * SaveableStateHolderImpl.a of it.
 */
package androidx.compose.runtime.saveable;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1 {
    @Override
    public final Object invoke(Object map) {
        return SaveableStateHolderImpl.a((Map) map);
    }
}
