/*
 * Returns the platform BlendMode.SRC_ATOP constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class u_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.SRC_ATOP;
    return blendMode;
  }
}
