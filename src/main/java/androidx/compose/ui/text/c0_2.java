/*
 * Two-argument function that casts its arguments to SaverScope and LineBreak and returns
 * Savers_androidKt.b's result; arguments of the wrong type throw ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineBreak;

import kotlin.jvm.functions.Function2;

public final class c0_2 implements Function2 {
    @Override
    public final Object invoke(Object $this$Saver, Object it) {
        return Savers_androidKt.b((SaverScope) $this$Saver, (LineBreak) it);
    }
}
