/*
 * Holds a ScrollingLogic; invoke casts its argument to Offset and returns the static
 * ScrollingLogic.d called with that logic object and the offset.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class ScrollingLogicOffsetHandler implements Function1 {
    public final ScrollingLogic logic;

    public ScrollingLogicOffsetHandler(ScrollingLogic scrollingLogic) {
        this.logic = scrollingLogic;
    }

    @Override
    public final Object invoke(Object p1) {
        return ScrollingLogic.d(this.logic, (Offset) p1);
    }
}
