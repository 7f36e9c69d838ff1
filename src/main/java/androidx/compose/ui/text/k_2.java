/*
 * Adapts SaversKt.p to Kotlin's Function2 by casting its arguments to SaverScope and
 * TextDecoration; any other type throws ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function2;

public final class k_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.p(((SaverScope)scope), (TextDecoration)value);
    }
}
