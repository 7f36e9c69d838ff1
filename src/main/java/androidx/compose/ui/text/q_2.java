/*
 * Adapts SaversKt.g to Kotlin's Function2 by casting its arguments to SaverScope and FontWeight;
 * any other type throws ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;

public final class q_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.g(((SaverScope)scope), (FontWeight)value);
    }
}
