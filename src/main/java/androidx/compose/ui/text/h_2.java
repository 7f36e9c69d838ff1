/*
 * Two-argument function that casts its arguments to SaverScope and AnnotatedString, then returns
 * SaversKt.l's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class h_2 implements Function2 {
    @Override
    public final Object invoke(Object $this$Saver, Object it) {
        return SaversKt.l((SaverScope) $this$Saver, (AnnotatedString) it);
    }
}
