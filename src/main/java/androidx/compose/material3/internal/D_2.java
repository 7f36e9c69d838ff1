/*
 * One-argument focus callback: it captures an Fd.O_2 instance and a TooltipState, casts the
 * incoming argument to FocusState, and returns BasicTooltipKt.e called with the two captured
 * values and that focus state.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function1;

public final class D_2 implements Function1 {
    public final Fd.O_2 a;
    public final TooltipState b;

    public D_2(Fd.O_2 tooltipScope, TooltipState tooltipState) {
        this.a = tooltipScope;
        this.b = tooltipState;
    }

    @Override
    public final Object invoke(Object focusState) {
        return BasicTooltipKt.e(this.a, this.b, (FocusState) focusState);
    }
}
