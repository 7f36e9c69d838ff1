package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured double value.
 */
public final class G_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Captured once here; every get() call recomputes from it, nothing is cached.
     */
    public final double a;

    public G_2(final double a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.k(a);
    }
}
