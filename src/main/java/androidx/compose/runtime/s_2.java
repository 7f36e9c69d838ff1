/*
 * One-argument function bound to a recomposer; invoke casts its argument to Throwable, letting
 * null through, and forwards both to Recomposer.F.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class s_2 implements Function1 {
    public final Recomposer a;

    public s_2(Recomposer recomposer) {
        this.a = recomposer;
    }

    @Override
    public final Object invoke(Object throwable) {
        return Recomposer.F(this.a, (Throwable) throwable);
    }
}
