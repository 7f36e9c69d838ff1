/*
 * Adapts SaversKt.B to Kotlin's Function2 by casting its arguments to SaverScope and
 * BaselineShift; any other type throws ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.BaselineShift;

import kotlin.jvm.functions.Function2;

public final class t_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.B(((SaverScope)scope), (BaselineShift)value);
    }
}
