package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured short value.
 */
public final class J_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Captured once here; every get() call recomputes from it, nothing is cached.
     */
    public final short a;

    public J_2(final short a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.a(a);
    }
}
