/*
 * Returns the platform BlendMode.HARD_LIGHT constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class d_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.HARD_LIGHT;
    return blendMode;
  }
}
