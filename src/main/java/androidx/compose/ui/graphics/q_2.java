/*
 * Returns the platform BlendMode.SRC_IN constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class q_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.SRC_IN;
    return blendMode;
  }
}
