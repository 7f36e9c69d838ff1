package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured boolean value.
 */
public final class g_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Captured once here; every get() call recomputes from it, nothing is cached.
     */
    public final boolean a;

    public g_2(final boolean a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.r(a);
    }
}
