/*
 * Two-argument function that casts its arguments to SaverScope and UrlAnnotation, then returns
 * SaversKt.e's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class S_2 implements Function2 {
    @Override
    public final Object invoke(Object $this$Saver, Object it) {
        return SaversKt.e((SaverScope) $this$Saver, (UrlAnnotation) it);
    }
}
