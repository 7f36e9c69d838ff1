package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured boolean value.
 */
public final class f_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Captured once here; every get() call recomputes from it, nothing is cached.
     */
    public final boolean a;

    public f_2(final boolean a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.l(a);
    }
}
