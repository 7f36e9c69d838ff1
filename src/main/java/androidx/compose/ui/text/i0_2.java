/*
 * Implements TextInclusionStrategy by passing both rectangles to the Companion's a check and
 * returning its answer unchanged.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.Rect;

public final class i0_2 implements TextInclusionStrategy {
    @Override
    public final boolean a(Rect rect, Rect otherRect) {
        Companion companion = TextInclusionStrategy.Companion;
        return companion.a(rect, otherRect);
    }
}
