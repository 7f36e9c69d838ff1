package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured float array.
 */
public final class s_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Holds the caller's array itself, not a copy; later writes show in get().
     */
    public final float[] a;

    public s_2(final float[] a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.c(a);
    }
}
