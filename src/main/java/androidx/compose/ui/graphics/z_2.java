/*
 * Returns the platform BlendMode.OVERLAY constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class z_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.OVERLAY;
    return blendMode;
  }
}
