/*
 * Returns the platform BlendMode.COLOR_BURN constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class b_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.COLOR_BURN;
    return blendMode;
  }
}
