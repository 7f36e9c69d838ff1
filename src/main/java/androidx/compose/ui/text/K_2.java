/*
 * Two-argument function that casts its arguments to SaverScope and LineHeightStyle and returns
 * SaversKt.w's result; arguments of the wrong type throw ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineHeightStyle;

import kotlin.jvm.functions.Function2;

public final class K_2 implements Function2 {
    @Override
    public final Object invoke(Object $this$Saver, Object it) {
        return SaversKt.w((SaverScope) $this$Saver, (LineHeightStyle) it);
    }
}
