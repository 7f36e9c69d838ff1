/*
 * Returns the platform BlendMode.DST_IN constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class r_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.DST_IN;
    return blendMode;
  }
}
