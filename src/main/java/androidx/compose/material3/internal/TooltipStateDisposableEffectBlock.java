/*
 * Binds a TooltipState to a one-argument effect block. Each invoke casts its argument to
 * DisposableEffectScope and returns BasicTooltipKt.g's result for that state and scope.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class TooltipStateDisposableEffectBlock implements Function1 {
    public final TooltipState tooltipState;

    public TooltipStateDisposableEffectBlock(TooltipState tooltipState) {
        this.tooltipState = tooltipState;
    }

    @Override
    public final Object invoke(Object effectScope) {
        return BasicTooltipKt.g(this.tooltipState, (DisposableEffectScope) effectScope);
    }
}
