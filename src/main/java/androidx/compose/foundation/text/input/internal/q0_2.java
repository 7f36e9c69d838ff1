/*
 * Casts an untyped gesture object to SelectRangeGesture; pairs with the instanceof check in p0_2.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.SelectRangeGesture;

public abstract class q0_2 {
    public static SelectRangeGesture a(Object gesture) {
        return (SelectRangeGesture) gesture;
    }
}
