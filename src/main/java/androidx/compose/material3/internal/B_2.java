/*
 * Two-argument callback of the (Composer, Integer) shape that Compose uses for composable lambdas,
 * holding eight values: a position provider, a TooltipState, a content function, an Fd.O_2
 * instance, a flag, a MutableState, an anchor function and an int. Invoke forwards all of them to
 * BasicTooltipKt.b.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class B_2 implements Function2 {
    public final PopupPositionProvider a;
    public final TooltipState b;
    public final Function0 c;
    public final Fd.O_2 d;
    public final boolean e;
    public final MutableState f;
    public final Function2 g;
    public final int h;

    public B_2(PopupPositionProvider positionProvider, TooltipState tooltipState, Function0 content, Fd.O_2 tooltipScope, boolean isPersistent, MutableState visibleState, Function2 anchorContent, int changed) {
        this.a = positionProvider;
        this.b = tooltipState;
        this.c = content;
        this.d = tooltipScope;
        this.e = isPersistent;
        this.f = visibleState;
        this.g = anchorContent;
        this.h = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The eight captured values come first in constructor order, then the cast Composer and
        // Integer; the int h is separate from the Integer given here.
        return BasicTooltipKt.b(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, (Composer) composer, (Integer) flags);
    }
}
