/*
 * Stateless zero-argument function returning SaveableStateHolderKt.a() each time it is invoked.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function0;

public final class j_2 implements Function0 {
    @Override
    public final Object invoke() {
        return SaveableStateHolderKt.a();
    }
}
