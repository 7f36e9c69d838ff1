/*
 * Casts an untyped gesture object to DeleteGesture; pairs with the instanceof check in m0_2.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.DeleteGesture;

public abstract class o0_2 {
    public static DeleteGesture a(Object gesture) {
        return (DeleteGesture) gesture;
    }
}
