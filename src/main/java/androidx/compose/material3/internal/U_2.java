/*
 * Placement callback bound to one Placeable: invoke casts its argument to Placeable.PlacementScope
 * and returns TextFieldImplKt.b with the placeable and scope.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class U_2 implements Function1 {
    public final Placeable a;

    public U_2(Placeable placeable) {
        this.a = placeable;
    }

    @Override
    public final Object invoke(Object scope) {
        return TextFieldImplKt.b(this.a, (Placeable.PlacementScope) scope);
    }
}
