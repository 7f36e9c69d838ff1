/*
 * Stateless function object that casts its argument to Placeable.PlacementScope and returns
 * ImageKt$Image$1$1.a applied to it.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class ImagePlacementAction implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return ImageKt$Image$1$1.a((Placeable.PlacementScope) p1);
    }
}
