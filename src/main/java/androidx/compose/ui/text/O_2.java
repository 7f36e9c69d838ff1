/*
 * Two-argument function that casts its arguments to SaverScope and LinkAnnotation.Clickable, then
 * returns SaversKt.P's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class O_2 implements Function2 {
    @Override
    public final Object invoke(Object $this$Saver, Object it) {
        return SaversKt.P((SaverScope) $this$Saver, (LinkAnnotation.Clickable) it);
    }
}
