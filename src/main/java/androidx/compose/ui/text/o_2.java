/*
 * Adapts SaversKt.J to Kotlin's Function2 by casting its arguments to SaverScope and TextIndent;
 * any other type throws ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextIndent;

import kotlin.jvm.functions.Function2;

public final class o_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.J(((SaverScope)scope), (TextIndent)value);
    }
}
