/*
 * Returns the platform BlendMode.XOR constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class v_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.XOR;
    return blendMode;
  }
}
