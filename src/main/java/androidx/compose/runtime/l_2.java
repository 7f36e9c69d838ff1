/*
 * Stateless zero-argument function returning ComputedProvidableCompositionLocal.g() each time it
 * is invoked.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class l_2 implements Function0 {
    @Override
    public final Object invoke() {
        return ComputedProvidableCompositionLocal.g();
    }
}
