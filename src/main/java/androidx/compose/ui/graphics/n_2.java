/*
 * Returns the platform BlendMode.SRC_OVER constant, which draws the source over the destination.
 */
package androidx.compose.ui.graphics;

public abstract class n_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.SRC_OVER;
    return blendMode;
  }
}
