/*
 * No-argument function capturing a content function, a TooltipState, an Fd.O_2 instance and a
 * MutableState. Each invoke passes all four, in constructor order, to BasicTooltipKt.a and returns
 * its result.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class A_2 implements Function0 {
    public final Function0 a;
    public final TooltipState b;
    public final Fd.O_2 c;
    public final MutableState d;

    public A_2(Function0 content, TooltipState tooltipState, Fd.O_2 tooltipScope, MutableState visibleState) {
        this.a = content;
        this.b = tooltipState;
        this.c = tooltipScope;
        this.d = visibleState;
    }

    @Override
    public final Object invoke() {
        return BasicTooltipKt.a(this.a, this.b, this.c, this.d);
    }
}
