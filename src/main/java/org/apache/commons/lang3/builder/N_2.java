package org.apache.commons.lang3.builder;

import java.lang.reflect.Field;
import java.util.function.Function;

/**
 * Maps a field to its name.
 */
public final class N_2 implements Function {
    @Override
    public final Object apply(final Object f) {
        // A non-Field argument throws ClassCastException; a null argument throws
        // NullPointerException.
        return ((Field) f).getName();
    }
}
