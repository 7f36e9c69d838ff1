/*
 * No-argument function binding an Fd.O_2 instance and a TooltipState; each invoke returns
 * BasicTooltipKt.c applied to those two captured values, scope first.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;

import kotlin.jvm.functions.Function0;

public final class F_2 implements Function0 {
    public final Fd.O_2 a;
    public final TooltipState b;

    public F_2(Fd.O_2 tooltipScope, TooltipState tooltipState) {
        this.a = tooltipScope;
        this.b = tooltipState;
    }

    @Override
    public final Object invoke() {
        return BasicTooltipKt.c(this.a, this.b);
    }
}
