/*
 * Holds a ScrollingLogic2D; invoke casts its argument to Offset and returns the static
 * ScrollingLogic2D.d called with that logic object and the offset.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class ScrollingLogic2DOffsetHandler implements Function1 {
    public final ScrollingLogic2D logic;

    public ScrollingLogic2DOffsetHandler(ScrollingLogic2D scrollingLogic2D) {
        this.logic = scrollingLogic2D;
    }

    @Override
    public final Object invoke(Object p1) {
        return ScrollingLogic2D.d(this.logic, (Offset) p1);
    }
}
