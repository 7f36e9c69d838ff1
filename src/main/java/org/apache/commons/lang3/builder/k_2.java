package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured char array.
 */
public final class k_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Holds the caller's array itself, not a copy; later writes show in get().
     */
    public final char[] a;

    public k_2(final char[] a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.C(a);
    }
}
