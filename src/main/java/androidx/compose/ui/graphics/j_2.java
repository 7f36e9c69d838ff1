/*
 * Returns the platform BlendMode.SATURATION constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class j_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.SATURATION;
    return blendMode;
  }
}
