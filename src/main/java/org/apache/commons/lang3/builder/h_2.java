package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured long value.
 */
public final class h_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Captured once here; every get() call recomputes from it, nothing is cached.
     */
    public final long a;

    public h_2(final long a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.I(a);
    }
}
