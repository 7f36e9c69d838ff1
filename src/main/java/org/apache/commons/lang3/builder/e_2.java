package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured long array.
 */
public final class e_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Holds the caller's array itself, not a copy; later writes show in get().
     */
    public final long[] a;

    public e_2(final long[] a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.p(a);
    }
}
