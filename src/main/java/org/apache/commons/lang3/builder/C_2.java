package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured int array.
 */
public final class C_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Holds the caller's array itself, not a copy; later writes show in get().
     */
    public final int[] a;

    public C_2(final int[] a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.y(a);
    }
}
