/*
 * Returns the fallback text of any platform HandwritingGesture subtype, read straight from the
 * gesture.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.HandwritingGesture;

public abstract class n0_2 {
    public static String a(HandwritingGesture handwritingGesture) {
        return handwritingGesture.getFallbackText();
    }
}
