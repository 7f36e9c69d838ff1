/*
 * Adapts SaversKt.c to Kotlin's Function2 by casting the value to a raw List, so element types go
 * unchecked here.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class v_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.c(((SaverScope)scope), ((List)value));
    }
}
