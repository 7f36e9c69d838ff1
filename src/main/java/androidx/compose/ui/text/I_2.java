/*
 * Two-argument function that casts its arguments to SaverScope and Locale and returns SaversKt.a's
 * result; arguments of the wrong type throw ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.intl.Locale;

import kotlin.jvm.functions.Function2;

public final class I_2 implements Function2 {
    @Override
    public final Object invoke(Object $this$Saver, Object it) {
        return SaversKt.a((SaverScope) $this$Saver, (Locale) it);
    }
}
