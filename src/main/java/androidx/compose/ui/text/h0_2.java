/*
 * TextInclusionStrategy that passes both rectangles to TextInclusionStrategy.Companion.c and
 * returns its answer, adding no logic of its own.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.Rect;

public final class h0_2 implements TextInclusionStrategy {
    @Override
    public final boolean a(Rect userBounds, Rect targetBounds) {
        return TextInclusionStrategy.Companion.c(userBounds, targetBounds);
    }
}
