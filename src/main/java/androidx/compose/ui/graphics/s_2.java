/*
 * Returns the platform BlendMode.SRC_OUT constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class s_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.SRC_OUT;
    return blendMode;
  }
}
