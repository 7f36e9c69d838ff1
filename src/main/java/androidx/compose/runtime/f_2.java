/*
 * One-argument function that pairs a value captured at construction with each invoke argument and
 * returns ComposerImpl.c0 of the two.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1 {
    public final Object a;

    public f_2(Object value) {
        this.a = value;
    }

    @Override
    public final Object invoke(Object argument) {
        return ComposerImpl.c0(this.a, argument);
    }
}
