/*
 * Returns the platform BlendMode.SCREEN constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class y_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.SCREEN;
    return blendMode;
  }
}
