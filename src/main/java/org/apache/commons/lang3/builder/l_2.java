package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured object array.
 */
public final class l_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Held by reference; serializing writes every element, and each must be Serializable.
     */
    public final Object[] a;

    public l_2(final Object[] a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.u(a);
    }
}
