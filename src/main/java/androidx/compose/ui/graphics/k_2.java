/*
 * Returns the platform BlendMode.COLOR constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class k_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.COLOR;
    return blendMode;
  }
}
