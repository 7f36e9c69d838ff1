package org.apache.commons.lang3.builder;

import java.util.function.Consumer;

/**
 * Consumes a {@link Diff} and passes it to {@link DiffBuilder} with a field name.
 */
public final class o_2 implements Consumer {
    public final DiffBuilder a;
    public final String b;

    public o_2(final DiffBuilder a, final String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void accept(final Object d) {
        // A non-Diff argument fails this cast with ClassCastException before DiffBuilder is
        // reached.
        DiffBuilder.G(a, b, (Diff) d);
    }

}
