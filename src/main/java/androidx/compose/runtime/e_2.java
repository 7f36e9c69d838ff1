/*
 * Zero-argument function that calls ComposerImpl.b0 with the composer captured at construction and
 * returns its result.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0 {
    public final ComposerImpl a;

    public e_2(ComposerImpl composer) {
        this.a = composer;
    }

    @Override
    public final Object invoke() {
        return ComposerImpl.b0(this.a);
    }
}
