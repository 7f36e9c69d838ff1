/*
 * Casts an untyped gesture object to JoinOrSplitGesture; any other type throws ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.JoinOrSplitGesture;

public abstract class f0_2 {
    public static JoinOrSplitGesture a(Object gesture) {
        return (JoinOrSplitGesture) gesture;
    }
}
