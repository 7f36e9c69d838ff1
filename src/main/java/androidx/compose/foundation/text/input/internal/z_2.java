/*
 * Static helper that sets editor bounds on an EditorBoundsInfo.Builder and returns the builder
 * that setEditorBounds returns.
 */
package androidx.compose.foundation.text.input.internal;

import android.graphics.RectF;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class z_2 {
    public static EditorBoundsInfo.Builder a(EditorBoundsInfo.Builder builder, RectF bounds) {
        return builder.setEditorBounds(bounds);
    }
}
