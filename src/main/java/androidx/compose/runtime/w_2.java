/*
 * One-argument function that pairs a Throwable captured at construction with the Throwable passed
 * to invoke, forwarding the recomposer and both to Recomposer.B.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class w_2 implements Function1 {
    public final Recomposer a;
    public final Throwable b;

    public w_2(Recomposer recomposer, Throwable cause) {
        this.a = recomposer;
        this.b = cause;
    }

    @Override
    public final Object invoke(Object throwable) {
        return Recomposer.B(this.a, this.b, (Throwable) throwable);
    }
}
