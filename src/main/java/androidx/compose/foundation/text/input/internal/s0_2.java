/*
 * Casts an untyped gesture object to DeleteRangeGesture; pairs with the instanceof check in r0_2.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.DeleteRangeGesture;

public abstract class s0_2 {
    public static DeleteRangeGesture a(Object gesture) {
        return (DeleteRangeGesture) gesture;
    }
}
