/*
 * Stateless one-argument function that casts its argument to Placeable.PlacementScope and returns
 * CarouselKt.b applied to it.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {
    public b_2() {
    }

    @Override
    public final Object invoke(Object scope) {
        return CarouselKt.b((Placeable.PlacementScope) scope);
    }
}
