/*
 * Two-argument function that casts its arguments to SaverScope and TextMotion and returns
 * Savers_androidKt.f's result; arguments of the wrong type throw ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextMotion;

import kotlin.jvm.functions.Function2;

public final class e0_2 implements Function2 {
    @Override
    public final Object invoke(Object $this$Saver, Object it) {
        return Savers_androidKt.f((SaverScope) $this$Saver, (TextMotion) it);
    }
}
