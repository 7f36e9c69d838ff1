/*
 * Adapts SaversKt.k to Kotlin's Function2 by casting its arguments to SaverScope and Shadow; any
 * other type throws ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.Shadow;

import kotlin.jvm.functions.Function2;

public final class y_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.k(((SaverScope)scope), (Shadow)value);
    }
}
