package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured char value.
 */
public final class b_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Captured once here; every get() call recomputes from it, nothing is cached.
     */
    public final char a;

    public b_2(final char a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.s(a);
    }
}
