/*
 * Two-argument function that casts its arguments to SaverScope and ParagraphStyle, then returns
 * SaversKt.n's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class V_2 implements Function2 {
    @Override
    public final Object invoke(Object $this$Saver, Object it) {
        return SaversKt.n((SaverScope) $this$Saver, (ParagraphStyle) it);
    }
}
