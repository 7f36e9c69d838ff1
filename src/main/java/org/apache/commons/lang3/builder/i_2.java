package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured long value.
 */
public final class i_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Captured once here; every get() call recomputes from it, nothing is cached.
     */
    public final long a;

    public i_2(final long a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.x(a);
    }
}
