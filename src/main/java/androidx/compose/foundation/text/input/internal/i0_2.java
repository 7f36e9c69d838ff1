/*
 * Returns the end point of a RemoveSpaceGesture as a PointF, the counterpart of h0_2.
 */
package androidx.compose.foundation.text.input.internal;

import android.graphics.PointF;
import android.view.inputmethod.RemoveSpaceGesture;

public abstract class i0_2 {
    public static PointF a(RemoveSpaceGesture removeSpaceGesture) {
        return removeSpaceGesture.getEndPoint();
    }
}
