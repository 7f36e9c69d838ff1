/*
 * One-argument function bound to a Placeable; invoke casts its argument to
 * Placeable.PlacementScope and passes the Placeable and scope to
 * TextFieldTextLayoutModifierNode.o3, returning its result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class w1_2 implements Function1 {
    public final Placeable a;

    public w1_2(Placeable placeable) {
        this.a = placeable;
    }

    @Override
    public final Object invoke(Object scope) {
        return TextFieldTextLayoutModifierNode.o3(this.a, (Placeable.PlacementScope) scope);
    }
}
