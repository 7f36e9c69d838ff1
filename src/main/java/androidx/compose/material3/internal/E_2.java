/*
 * Semantics lambda bound to a text string, an Fd.O_2 instance and a TooltipState. Invoke casts its
 * argument to SemanticsPropertyReceiver and passes all four, receiver last, to BasicTooltipKt.d,
 * returning its result.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class E_2 implements Function1 {
    public final String a;
    public final Fd.O_2 b;
    public final TooltipState c;

    public E_2(String tooltipText, Fd.O_2 tooltipScope, TooltipState tooltipState) {
        this.a = tooltipText;
        this.b = tooltipScope;
        this.c = tooltipState;
    }

    @Override
    public final Object invoke(Object receiver) {
        return BasicTooltipKt.d(this.a, this.b, this.c, (SemanticsPropertyReceiver) receiver);
    }
}
