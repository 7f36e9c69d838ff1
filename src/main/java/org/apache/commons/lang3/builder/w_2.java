package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured short array.
 */
public final class w_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Holds the caller's array itself, not a copy; later writes show in get().
     */
    public final short[] a;

    public w_2(final short[] a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.H(a);
    }
}
