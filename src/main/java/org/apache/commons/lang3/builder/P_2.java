package org.apache.commons.lang3.builder;

import java.util.function.IntFunction;

/**
 * Defers to {@link ReflectionToStringBuilder} for an int.
 */
public final class P_2 implements IntFunction {
    @Override
    public final Object apply(final int i) {
        // With a raw IntFunction, the result is passed on as Object unchecked.
        return ReflectionToStringBuilder.a(i);
    }
}
