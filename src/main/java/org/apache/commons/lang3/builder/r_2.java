package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured float array.
 */
public final class r_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Holds the caller's array itself, not a copy; later writes show in get().
     */
    public final float[] a;

    public r_2(final float[] a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.b(a);
    }
}
