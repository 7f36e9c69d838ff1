/*
 * Implements TextInclusionStrategy by returning the Companion's b check applied to both
 * rectangles.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.Rect;

public final class j0_2 implements TextInclusionStrategy {
    @Override
    public final boolean a(Rect rect, Rect otherRect) {
        return TextInclusionStrategy.Companion.b(rect, otherRect);
    }
}
