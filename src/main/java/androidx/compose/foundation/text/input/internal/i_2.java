/*
 * Asks the given InputMethodManager to start stylus handwriting for the given View; nothing is
 * returned.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;

public abstract class i_2 {
    public static void a(android.view.inputmethod.InputMethodManager inputMethodManager, View view) {
        inputMethodManager.startStylusHandwriting(view);
    }
}
