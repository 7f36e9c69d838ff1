/*
 * Reports whether an untyped gesture object is a DeleteRangeGesture; null yields false.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.DeleteRangeGesture;

public abstract class r0_2 {
    public static boolean a(Object gesture) {
        return gesture instanceof DeleteRangeGesture;
    }
}
