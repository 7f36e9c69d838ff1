package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured int value.
 */
public final class x_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Captured once here; every get() call recomputes from it, nothing is cached.
     */
    public final int a;

    public x_2(final int a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.z(a);
    }
}
