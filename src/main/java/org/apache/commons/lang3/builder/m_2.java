package org.apache.commons.lang3.builder;

import java.io.Serializable;

/**
 * Supplies the result of {@link DiffBuilder} for a captured byte array.
 */
public final class m_2 implements DiffBuilder.SerializableSupplier, Serializable {

    /**
     * Holds the caller's array itself, not a copy; later writes show in get().
     */
    public final byte[] a;

    public m_2(final byte[] a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return DiffBuilder.q(a);
    }
}
