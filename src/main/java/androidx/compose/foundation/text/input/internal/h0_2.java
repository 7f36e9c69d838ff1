/*
 * Returns the start point of a RemoveSpaceGesture as a PointF, read straight from the platform
 * gesture.
 */
package androidx.compose.foundation.text.input.internal;

import android.graphics.PointF;
import android.view.inputmethod.RemoveSpaceGesture;

public abstract class h0_2 {
    public static PointF a(RemoveSpaceGesture removeSpaceGesture) {
        return removeSpaceGesture.getStartPoint();
    }
}
