/*
 * Two-argument function that casts its arguments to SaverScope and LocaleList and returns
 * SaversKt.O's result; arguments of the wrong type throw ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.jvm.functions.Function2;

public final class F_2 implements Function2 {
    @Override
    public final Object invoke(Object $this$Saver, Object it) {
        return SaversKt.O((SaverScope) $this$Saver, (LocaleList) it);
    }
}
