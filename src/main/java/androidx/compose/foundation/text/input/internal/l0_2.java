/*
 * Returns the point of a JoinOrSplitGesture at which text is joined or split, as a PointF.
 */
package androidx.compose.foundation.text.input.internal;

import android.graphics.PointF;
import android.view.inputmethod.JoinOrSplitGesture;

public abstract class l0_2 {
    public static PointF a(JoinOrSplitGesture joinOrSplitGesture) {
        return joinOrSplitGesture.getJoinOrSplitPoint();
    }
}
