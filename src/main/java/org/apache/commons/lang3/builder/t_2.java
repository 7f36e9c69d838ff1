package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured object.
 */
public final class t_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Serializing this supplier writes this object too, so non-null values must be Serializable.
     */
    public final Object a;

    public t_2(final Object a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.w(a);
    }
}
