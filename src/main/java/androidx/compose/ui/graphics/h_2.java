/*
 * Returns the platform BlendMode.MULTIPLY constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class h_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.MULTIPLY;
    return blendMode;
  }
}
