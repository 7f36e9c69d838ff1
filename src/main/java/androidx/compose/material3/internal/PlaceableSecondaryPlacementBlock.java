/*
 * Acts as a placement block. It captures a Placeable and an int, then hands both to
 * AccessibilityUtilKt.b along with the scope it is given.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlaceableSecondaryPlacementBlock implements Function1 {
    public final Placeable placeable;
    /**
     * Passed on unchanged; no range is checked here.
     */
    public final int offset;

    public PlaceableSecondaryPlacementBlock(Placeable placeable, int offset) {
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object placementScope) {
        return AccessibilityUtilKt.b(this.placeable, this.offset, (Placeable.PlacementScope) placementScope);
    }
}
