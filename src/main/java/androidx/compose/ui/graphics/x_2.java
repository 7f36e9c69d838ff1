/*
 * Returns the platform BlendMode.MODULATE constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class x_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.MODULATE;
    return blendMode;
  }
}
