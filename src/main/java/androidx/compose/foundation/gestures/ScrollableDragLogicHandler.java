/*
 * Pairs a NestedScrollScope with a ScrollingLogic; invoke casts its argument to
 * DragEvent.DragDelta and returns ScrollableNode$drag$2$1.h of scope, logic and delta, in that
 * order.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class ScrollableDragLogicHandler implements Function1 {
    public final NestedScrollScope scope;
    public final ScrollingLogic logic;

    public ScrollableDragLogicHandler(NestedScrollScope nestedScrollScope, ScrollingLogic scrollingLogic) {
        this.scope = nestedScrollScope;
        this.logic = scrollingLogic;
    }

    @Override
    public final Object invoke(Object p1) {
        return ScrollableNode$drag$2$1.h(this.scope, this.logic, (DragEvent.DragDelta) p1);
    }
}
