package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured int value.
 */
public final class v_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Captured once here; every get() call recomputes from it, nothing is cached.
     */
    public final int a;

    public v_2(final int a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.m(a);
    }
}
