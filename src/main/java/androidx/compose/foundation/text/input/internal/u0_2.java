/*
 * Returns the area where a SelectRangeGesture's selection ends, as a RectF, the counterpart of
 * t0_2.
 */
package androidx.compose.foundation.text.input.internal;

import android.graphics.RectF;
import android.view.inputmethod.SelectRangeGesture;

public abstract class u0_2 {
    public static RectF a(SelectRangeGesture selectRangeGesture) {
        return selectRangeGesture.getSelectionEndArea();
    }
}
