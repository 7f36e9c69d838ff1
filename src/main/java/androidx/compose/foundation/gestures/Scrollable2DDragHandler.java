/*
 * Holds a NestedScrollScope; invoke casts its argument to DragEvent.DragDelta and returns
 * Scrollable2DNode$drag$2$1.h applied to the scope and that delta.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class Scrollable2DDragHandler implements Function1 {
    public final NestedScrollScope scope;

    public Scrollable2DDragHandler(NestedScrollScope nestedScrollScope) {
        this.scope = nestedScrollScope;
    }

    @Override
    public final Object invoke(Object p1) {
        return Scrollable2DNode$drag$2$1.h(this.scope, (DragEvent.DragDelta) p1);
    }
}
