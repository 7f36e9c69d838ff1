/*
 * Returns the platform BlendMode.SOFT_LIGHT constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class e_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.SOFT_LIGHT;
    return blendMode;
  }
}
