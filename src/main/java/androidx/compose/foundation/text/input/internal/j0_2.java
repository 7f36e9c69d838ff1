/*
 * Returns the insertion point of an InsertGesture as a PointF, read directly from the platform
 * gesture.
 */
package androidx.compose.foundation.text.input.internal;

import android.graphics.PointF;
import android.view.inputmethod.InsertGesture;

public abstract class j0_2 {
    public static PointF a(InsertGesture insertGesture) {
        return insertGesture.getInsertionPoint();
    }
}
