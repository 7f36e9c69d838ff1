/*
 * Captures a Density at construction and, on each no-argument invoke, returns
 * AnchoredDraggableKt.a called with that same density.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableDensityProvider implements Function0 {
    public final Density density;

    public AnchoredDraggableDensityProvider(Density density) {
        this.density = density;
    }

    @Override
    public final Object invoke() {
        return AnchoredDraggableKt.a(this.density);
    }
}
