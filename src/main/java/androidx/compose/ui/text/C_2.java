/*
 * Two-argument function that casts its arguments to SaverScope and Offset and returns SaversKt.j's
 * result; arguments of the wrong type throw ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function2;

public final class C_2 implements Function2 {
    @Override
    public final Object invoke(Object $this$Saver, Object it) {
        return SaversKt.j((SaverScope) $this$Saver, (Offset) it);
    }
}
