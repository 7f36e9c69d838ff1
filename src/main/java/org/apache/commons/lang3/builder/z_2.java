package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured boolean array.
 */
public final class z_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Holds the caller's array itself, not a copy; later writes show in get().
     */
    public final boolean[] a;

    public z_2(final boolean[] a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.K(a);
    }
}
