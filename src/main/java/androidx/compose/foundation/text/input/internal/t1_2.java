/*
 * One-argument function holding a Function0; invoke casts its argument to DragAndDropEvent and
 * passes the Function0 and event to TextFieldDragAndDropNode_androidKt.a, returning its result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.draganddrop.DragAndDropEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class t1_2 implements Function1 {
    public final Function0 a;

    public t1_2(Function0 function0) {
        this.a = function0;
    }

    @Override
    public final Object invoke(Object event) {
        return TextFieldDragAndDropNode_androidKt.a(this.a, (DragAndDropEvent) event);
    }
}
