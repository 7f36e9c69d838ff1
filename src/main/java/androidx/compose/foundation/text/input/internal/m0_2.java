/*
 * Reports whether an untyped gesture object is a DeleteGesture; null yields false.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.DeleteGesture;

public abstract class m0_2 {
    public static boolean a(Object gesture) {
        return gesture instanceof DeleteGesture;
    }
}
