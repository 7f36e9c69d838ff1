/*
 * Returns the area where a SelectRangeGesture's selection starts, as a RectF, read from the
 * platform gesture.
 */
package androidx.compose.foundation.text.input.internal;

import android.graphics.RectF;
import android.view.inputmethod.SelectRangeGesture;

public abstract class t0_2 {
    public static RectF a(SelectRangeGesture selectRangeGesture) {
        return selectRangeGesture.getSelectionStartArea();
    }
}
