/*
 * Returns the platform BlendMode.DST_ATOP constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class l_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.DST_ATOP;
    return blendMode;
  }
}
