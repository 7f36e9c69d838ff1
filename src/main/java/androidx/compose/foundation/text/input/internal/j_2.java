/*
 * Asks the InputMethodManager to accept stylus handwriting delegation for the View and returns its
 * boolean answer unchanged.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;

public abstract class j_2 {
    public static boolean a(android.view.inputmethod.InputMethodManager inputMethodManager, View view) {
        return inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
