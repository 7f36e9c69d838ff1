/*
 * Asks the given InputMethodManager to prepare stylus handwriting delegation for the given View;
 * nothing is returned.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;

public abstract class k_2 {
    public static void a(android.view.inputmethod.InputMethodManager inputMethodManager, View view) {
        inputMethodManager.prepareStylusHandwritingDelegation(view);
    }
}
