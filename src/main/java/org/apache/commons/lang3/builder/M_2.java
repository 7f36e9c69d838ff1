/*
 * Supplies empty hash sets through the raw Supplier interface.
 */
package org.apache.commons.lang3.builder;

import java.util.HashSet;
import java.util.function.Supplier;

/**
 * Supplies a HashSet.
 */
public final class M_2 implements Supplier {
    @Override
    public final Object get() {
        // Each call returns a separate set.
        return new HashSet<>();
    }
}
