/*
 * Reports whether an untyped gesture object is a SelectRangeGesture; null yields false.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.SelectRangeGesture;

public abstract class p0_2 {
    public static boolean a(Object gesture) {
        return gesture instanceof SelectRangeGesture;
    }
}
