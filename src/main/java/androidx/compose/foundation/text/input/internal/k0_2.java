/*
 * Returns the text an InsertGesture carries for insertion, read from the platform gesture.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.InsertGesture;

public abstract class k0_2 {
    public static String a(InsertGesture insertGesture) {
        return insertGesture.getTextToInsert();
    }
}
