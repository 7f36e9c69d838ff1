package org.apache.commons.lang3.builder;

import java.util.Objects;
import java.util.function.Function;

/**
 * Maps an object to its string form.
 */
public final class O_2 implements Function {
    @Override
    public final Object apply(final Object d) {
        // A null input yields the string "null", never a null result.
        return Objects.toString(d);
    }
}
