/*
 * Two-argument function that casts its arguments to SaverScope and AnnotatedString.Range, then
 * returns SaversKt.u's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class M_2 implements Function2 {
    @Override
    public final Object invoke(Object $this$Saver, Object it) {
        return SaversKt.u((SaverScope) $this$Saver, (AnnotatedString.Range) it);
    }
}
