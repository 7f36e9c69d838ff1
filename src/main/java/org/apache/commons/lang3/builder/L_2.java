package org.apache.commons.lang3.builder;

import java.util.function.Consumer;

/**
 * Consumes a {@link Diff} and passes it to {@link DiffResult} with a {@link ToStringBuilder} pair.
 */
public final class L_2 implements Consumer {
    public final ToStringBuilder a;
    public final ToStringBuilder b;

    public L_2(final ToStringBuilder a, final ToStringBuilder b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void accept(final Object d) {
        // A non-Diff argument fails this cast with ClassCastException before DiffResult is
        // reached.
        DiffResult.b(a, b, (Diff) d);
    }

}
