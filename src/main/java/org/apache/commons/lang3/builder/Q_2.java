/*
 * Supplies empty WeakHashMaps through the raw Supplier interface.
 */
package org.apache.commons.lang3.builder;

import java.util.WeakHashMap;
import java.util.function.Supplier;

/**
 * Supplies a WeakHashMap.
 */
public final class Q_2 implements Supplier {
    @Override
    public final Object get() {
        // Each call returns a separate map, and its entries go once their keys are otherwise
        // unreachable.
        return new WeakHashMap<>();
    }
}
