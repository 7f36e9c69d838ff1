/*
 * Returns the platform BlendMode.DST_OUT constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class t_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.DST_OUT;
    return blendMode;
  }
}
