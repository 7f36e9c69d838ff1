package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured double array.
 */
public final class A_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Holds the caller's array itself, not a copy; later writes show in get().
     */
    public final double[] a;

    public A_2(final double[] a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.f(a);
    }
}
