/*
 * Stateless Comparator that casts both arguments to Invalidation and orders them through
 * ComposerKt.c.
 */
package androidx.compose.runtime;

import java.util.Comparator;

public final class h_2 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComposerKt.c((Invalidation) first, (Invalidation) second);
    }
}
