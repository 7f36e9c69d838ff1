/*
 * Two-argument function that casts its arguments to SaverScope and TextUnit and returns
 * SaversKt.b's result; arguments of the wrong type throw ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.TextUnit;

import kotlin.jvm.functions.Function2;

public final class A_2 implements Function2 {
    @Override
    public final Object invoke(Object $this$Saver, Object it) {
        return SaversKt.b((SaverScope) $this$Saver, (TextUnit) it);
    }
}
