package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured byte value.
 */
public final class p_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Captured once here; every get() call recomputes from it, nothing is cached.
     */
    public final byte a;

    public p_2(final byte a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.i(a);
    }
}
