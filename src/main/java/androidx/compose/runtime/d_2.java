/*
 * Zero-argument function holding a composer and a movable-content reference, both final from
 * construction; each invoke passes the pair to ComposerImpl.a0 and returns its result.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    public final ComposerImpl a;
    public final MovableContentStateReference b;

    public d_2(ComposerImpl composer, MovableContentStateReference reference) {
        this.a = composer;
        this.b = reference;
    }

    @Override
    public final Object invoke() {
        return ComposerImpl.a0(this.a, this.b);
    }
}
