/*
 * Returns the unique drawing id that the platform assigned to the given View.
 */
package androidx.compose.ui.graphics;

import android.view.View;

public abstract class F_2 {
  public static long a(View view) {
    long drawingId = view.getUniqueDrawingId();
    return drawingId;
  }
}
