/*
 * Returns the platform BlendMode.DIFFERENCE constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class f_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.DIFFERENCE;
    return blendMode;
  }
}
