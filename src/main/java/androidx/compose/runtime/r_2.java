/*
 * Zero-argument function that calls Recomposer.D on the recomposer captured at construction and
 * returns its result.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class r_2 implements Function0 {
    public final Recomposer a;

    public r_2(Recomposer recomposer) {
        this.a = recomposer;
    }

    @Override
    public final Object invoke() {
        return Recomposer.D(this.a);
    }
}
