/*
 * Adapts SaversKt.E to Kotlin's Function2 by casting its arguments to SaverScope and TextRange,
 * which fails on other types.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class w_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.E(((SaverScope)scope), (TextRange)value);
    }
}
