package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured float value.
 */
public final class H_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Captured once here; every get() call recomputes from it, nothing is cached.
     */
    public final float a;

    public H_2(final float a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.E(a);
    }
}
