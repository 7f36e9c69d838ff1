/*
 * A no-argument function object whose invoke returns whatever IndicationKt.a returns.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class DefaultIndicationFactory implements Function0 {
    @Override
    public final Object invoke() {
        return IndicationKt.a();
    }
}
